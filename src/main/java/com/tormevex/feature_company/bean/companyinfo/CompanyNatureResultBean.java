package com.tormevex.feature_company.bean.companyinfo;

/**
 * Description：查询企业性质 返回BEAN
 */
public class CompanyNatureResultBean {
}
