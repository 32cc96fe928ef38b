package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：停止招聘请求BEAN
 */
public class TeamRecruitStopRequestBean {
}
