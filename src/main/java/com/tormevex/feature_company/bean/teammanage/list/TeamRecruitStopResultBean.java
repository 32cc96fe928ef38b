package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：停止类型 请求result
 */
public class TeamRecruitStopResultBean {
}
