/*
 * Carries a status filter for the recruiting-team list request; when unset it is 0.
 */
package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：招聘列表请求 请求REQUEST
 */
public class TeamRecruitingListRequestBean {

  int status;

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
