package com.beldeno.gys.bean.usercenter.request;

/**
 * @队伍类型
 */
public class UserTeamTypeRequestBean {
}
