/*
 * Carries the id of the team to stop following; as a primitive int it is 0 when unset.
 */
package com.tormevex.feature_company.bean.message.myattention;

/**
 * Description：取消关注
 */
public class MyAttentionCancelRequestBean {

  /**
   * 团队id
   */
  int teamId;


  public int getTeamId() {
    return teamId;
  }

  public void setTeamId(int teamId) {
    this.teamId = teamId;
  }
}
