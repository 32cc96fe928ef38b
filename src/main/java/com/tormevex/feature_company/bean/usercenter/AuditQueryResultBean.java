/*
 * Holds the audit records a query returns, wrapped in a list; each record carries a company name,
 * a check time as a string and an int status flag.
 */
package com.tormevex.feature_company.bean.usercenter;

import java.util.List;

/**
 * Description：审核查询列表返回BEAN（接口返回数组，包装为 list）
 */
public class AuditQueryResultBean {

  /**
   * Null until set; the getter hands back this same list.
   */
  private List<ListBean> list;

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  /**
   * 一条审核记录
   */
  public static class ListBean {

    private String companyName;
    /**
     * Stored as given; nothing here parses or checks the time.
     */
    private String checkTime;
    /**
     * 审核状态
     */
    private int checkFlag;

    public String getCompanyName() {
      return companyName;
    }

    public void setCompanyName(String companyName) {
      this.companyName = companyName;
    }

    public String getCheckTime() {
      return checkTime;
    }

    public void setCheckTime(String checkTime) {
      this.checkTime = checkTime;
    }

    public int getCheckFlag() {
      return checkFlag;
    }

    public void setCheckFlag(int checkFlag) {
      this.checkFlag = checkFlag;
    }

  }
}
