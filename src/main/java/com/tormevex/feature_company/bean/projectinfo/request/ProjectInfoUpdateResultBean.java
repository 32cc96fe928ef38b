package com.tormevex.feature_company.bean.projectinfo.request;

/**
 * Description：更新项目信息返回BEAN
 */
public class ProjectInfoUpdateResultBean {
}
