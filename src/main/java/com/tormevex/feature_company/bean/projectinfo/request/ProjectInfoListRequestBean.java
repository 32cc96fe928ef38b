package com.tormevex.feature_company.bean.projectinfo.request;

/**
 * Description：项目列表数据请求BEAN
 */
public class ProjectInfoListRequestBean {
}
