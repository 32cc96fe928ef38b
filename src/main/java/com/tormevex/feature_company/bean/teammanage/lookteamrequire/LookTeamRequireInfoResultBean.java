package com.tormevex.feature_company.bean.teammanage.lookteamrequire;

/**
 * Description：新增/更新作业返回BEAN
 */
public class LookTeamRequireInfoResultBean {
}
