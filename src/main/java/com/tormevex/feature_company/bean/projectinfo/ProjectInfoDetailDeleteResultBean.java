package com.tormevex.feature_company.bean.projectinfo;

/**
 * Description：删除项目信息返回BEAN
 */
public class ProjectInfoDetailDeleteResultBean {
}
