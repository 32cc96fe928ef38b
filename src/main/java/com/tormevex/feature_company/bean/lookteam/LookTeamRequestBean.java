/*
 * Carries the parameters of a paged team-list query: a page number and size, two lists of integer
 * ids used as filters, and a team-name string, each held exactly as passed to its setter.
 */
package com.tormevex.feature_company.bean.lookteam;

import java.util.List;

/**
 * Description：找队伍-队伍列表请求BEAN
 */
public class LookTeamRequestBean {

  /**
   * Both paging ints read 0 when their setters are never called.
   */
  private int pageNo;
  private int pageSize;
  private List<Integer> areaIds;
  private List<Integer> categoryIds;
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

  public List<Integer> getAreaIds() {
    return areaIds;
  }

  public void setAreaIds(List<Integer> areaIds) {
    this.areaIds = areaIds;
  }

  public List<Integer> getCategoryIds() {
    return categoryIds;
  }

  public void setCategoryIds(List<Integer> categoryIds) {
    this.categoryIds = categoryIds;
  }

  public String getTeamName() {
    return teamName;
  }

  public void setTeamName(String teamName) {
    this.teamName = teamName;
  }

}
