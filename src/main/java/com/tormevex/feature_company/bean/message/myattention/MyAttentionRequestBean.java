/*
 * Holds the paging numbers and a company-name filter for a paged list query; unlike the other
 * message request beans, the text filter here is companyName rather than teamName.
 */
package com.tormevex.feature_company.bean.message.myattention;

/**
 * Description：我关注的队伍列表请求BEAN
 */
public class MyAttentionRequestBean {

  private int pageNo;
  private int pageSize;
  private String companyName;

  public int getPageNo() {
    return pageNo;
  }

  public void setPageNo(int pageNo) {
    this.pageNo = pageNo;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

}
