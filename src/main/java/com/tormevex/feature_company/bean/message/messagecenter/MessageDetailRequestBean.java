/*
 * Carries the id of the message whose details are requested; 0 until set.
 */
package com.tormevex.feature_company.bean.message.messagecenter;

/**
 * Description：根据id获取留言详情请求BEAN
 */
public class MessageDetailRequestBean {

  int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
