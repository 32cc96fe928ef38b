package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：删除团队返回
 */
public class LookTeamDeleteResultBean {
}
