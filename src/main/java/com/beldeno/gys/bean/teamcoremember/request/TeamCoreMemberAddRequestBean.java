package com.beldeno.gys.bean.teamcoremember.request;

/**
 * 新增团队核心人员
 */
public class TeamCoreMemberAddRequestBean {
}
