/*
 * Carries a team name for the team-list request.
 */
package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：获取-团队name请求BEAN
 */
public class AllTeamListRequestBean {

  String teamName;

  public String getTeamName() {
    // Returns an empty string in place of null.
    return teamName == null ? "" : teamName;
  }

  public void setTeamName(String teamName) {
    this.teamName = teamName;
  }
}
