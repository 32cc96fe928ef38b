package com.tormevex.feature_company.bean.teammanage.lookteamrequire;

/**
 * Description：发布作业返回BEAN
 */
public class LookTeamRequireInfoPublishWorkResultBean {
}
