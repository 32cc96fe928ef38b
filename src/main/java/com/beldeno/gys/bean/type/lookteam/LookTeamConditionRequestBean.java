package com.beldeno.gys.bean.type.lookteam;

/**
 * @代寻队伍条件
 */
public class LookTeamConditionRequestBean {
}
