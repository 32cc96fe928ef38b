/*
 * Carries the category code that selects which list of company certification types to request.
 */
package com.tormevex.feature_company.bean;

/**
 * Description：获取企业认证类型列表请求BEAN
 */
public class CompanyCertificationTypeRequestBean {

  /**
   * 根据那种类型获取企业认证类型
   */
  String categoryCode;

  public String getCategoryCode() {
    // A null code comes back as an empty string, so callers never receive null.
    return categoryCode == null ? "" : categoryCode;
  }

  public void setCategoryCode(String categoryCode) {
    this.categoryCode = categoryCode;
  }
}
