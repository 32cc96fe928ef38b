/*
 * Carries a status filter for the stopped-team list request; when unset it is 0.
 */
package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：停止类型 请求REQUEST
 */
public class TeamRecruitStopListRequestBean {

  int status;

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
