/*
 * Carries the id of the contact to pin to the top; the int is 0 until set.
 */
package com.tormevex.feature_company.bean.message;

/**
 * Description：添加团队企业联系人置顶请求BEAN
 */
public class CommunicationAddTopRequestBean {


  /**
   * 联系人id
   */
  int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
