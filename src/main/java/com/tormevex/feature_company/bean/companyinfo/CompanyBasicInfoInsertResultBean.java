/*
 * Holds the id returned after company basic info is saved; implementing Serializable lets an
 * instance be written with Java serialization.
 */
package com.tormevex.feature_company.bean.companyinfo;

import java.io.Serializable;

/**
 * Description：企业基础信息保存结果BEAN
 */
public class CompanyBasicInfoInsertResultBean implements Serializable {


  /**
   * 返回企业基础信息id
   */
  int intValue;

  public int getIntValue() {
    return intValue;
  }

  public void setIntValue(int intValue) {
    this.intValue = intValue;
  }
}
