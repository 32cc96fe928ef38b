package com.tormevex.feature_company.bean.companyinfo;

/**
 * Description：查看企业信息 不需要传递参数
 */
public class CompanyBasicInfoQueryRequestBean {
}
