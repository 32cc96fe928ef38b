package com.tormevex.feature_company.bean.teammanage.lookteamrequire;

/**
 * 详情-添加项目信息-接口类
 */
public class LookTeamProjectInfoInsertResultBean {


}
