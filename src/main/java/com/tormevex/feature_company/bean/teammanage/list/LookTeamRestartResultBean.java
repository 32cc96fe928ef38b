package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：重新启动团队返回
 */
public class LookTeamRestartResultBean {
}
