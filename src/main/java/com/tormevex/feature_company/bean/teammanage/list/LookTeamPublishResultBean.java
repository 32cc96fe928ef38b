package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：上架团队RESULT
 */
public class LookTeamPublishResultBean {
}
