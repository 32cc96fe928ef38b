package com.beldeno.gys.bean.teamcoremember.multi;

/**
 * 团队核心人员列表头部
 */
public class TeamCoreMemberHeaderBean {
}
