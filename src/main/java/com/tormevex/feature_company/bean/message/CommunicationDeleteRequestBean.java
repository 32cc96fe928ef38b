/*
 * Carries the id of the pinned contact to remove; the int is 0 until set.
 */
package com.tormevex.feature_company.bean.message;

/**
 * Description：删除置顶团队公司联系人请求BEAN
 */
public class CommunicationDeleteRequestBean {
  /**
   * 置顶联系人id
   */
  int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
