/*
 * Carries only a page size for a message-list request, with no page number; the int is 0 until
 * set.
 */
package com.tormevex.feature_company.bean.message.messagecenter;

/**
 * Description：获取留言列表请求BEAN
 */
public class MessageListRequestBean {

  /**
   * 当前页面大小
   */

  int pageSize;

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }
}
