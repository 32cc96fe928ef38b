/*
 * Carries the company name used to look up a company's nature.
 */
package com.tormevex.feature_company.bean.companyinfo;

/**
 * Description：查询企业性质 请求BEAN
 */
public class CompanyNatureRequestBean {

  String companyName;

  public String getCompanyName() {
    // Returns an empty string in place of null.
    return companyName == null ? "" : companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }
}
