package com.beldeno.gys.bean.teamcoremember.request;

/**
 * 编辑团队核心人员
 */
public class TeamCoreMemberUpdateRequestBean {
}
