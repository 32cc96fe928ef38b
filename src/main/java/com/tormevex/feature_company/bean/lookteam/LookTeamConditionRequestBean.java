package com.tormevex.feature_company.bean.lookteam;

/**
 * Description：获取-团队条件请求BEAN
 */
public class LookTeamConditionRequestBean {
}
