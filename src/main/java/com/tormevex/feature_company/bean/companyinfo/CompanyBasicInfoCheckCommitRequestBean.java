/*
 * Wraps the id of the company basic-info record to submit for review; the int is 0 until set.
 */
package com.tormevex.feature_company.bean.companyinfo;

/**
 * Description：审核企业基础信息请求BEAN
 */
public class CompanyBasicInfoCheckCommitRequestBean {

  int id;


  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
