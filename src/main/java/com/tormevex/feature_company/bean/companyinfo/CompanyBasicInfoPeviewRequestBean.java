/*
 * Carries the id of the company info record to preview; 0 when unset.
 */
package com.tormevex.feature_company.bean.companyinfo;

/**
 * Description：预览企业信息页面请求
 */
public class CompanyBasicInfoPeviewRequestBean {
  int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
