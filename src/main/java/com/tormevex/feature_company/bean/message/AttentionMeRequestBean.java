/*
 * Holds the paging numbers and a team-name string for a paged list query; unset ints stay 0 and
 * the string stays null.
 */
package com.tormevex.feature_company.bean.message;

/**
 * Description：关注我的列表请求BEAN
 */
public class AttentionMeRequestBean {

  private int pageNo;
  private int pageSize;
  private String teamName;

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

  public String getTeamName() {
    return teamName;
  }

  public void setTeamName(String teamName) {
    this.teamName = teamName;
  }

}
