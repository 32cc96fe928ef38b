/*
 * Request body with one field, the category code sent when fetching engineering types; it stays
 * null until setCategoryCode is called.
 */
package com.tormevex.feature_company.ui.activity.type.bean;

/**
 * Description：获取工程类型请求BEAN
 */
public class EngineeringTypeRequestBean {

  /**
   * 分类编码
   */
  private String categoryCode;

  public String getCategoryCode() {
    return categoryCode;
  }

  public void setCategoryCode(String categoryCode) {
    this.categoryCode = categoryCode;
  }

}
