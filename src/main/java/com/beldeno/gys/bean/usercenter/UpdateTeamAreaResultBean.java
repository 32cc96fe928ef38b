package com.beldeno.gys.bean.usercenter;

/**
 * @更新队伍地区
 */
public class UpdateTeamAreaResultBean {
}
