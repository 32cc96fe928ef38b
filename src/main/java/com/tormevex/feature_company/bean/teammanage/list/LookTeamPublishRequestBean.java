/*
 * Carries the id of the team to publish; 0 until set.
 */
package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：上架团队REQUESET
 */
public class LookTeamPublishRequestBean {

  int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
