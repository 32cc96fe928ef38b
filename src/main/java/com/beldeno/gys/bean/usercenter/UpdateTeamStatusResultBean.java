package com.beldeno.gys.bean.usercenter;

/**
 * @更新队伍状态
 */
public class UpdateTeamStatusResultBean {
}
