/*
 * Carries one int work id for a lookup; it reads 0 if setId is never called.
 */
package com.tormevex.feature_company.bean.teammanage.lookteamrequire.request;

/**
 * Description：作业详情回显请求BEAN
 */
public class LookTeamRequireInfoQueryRequestBean {

  /**
   * 作业id
   */
  private int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

}
