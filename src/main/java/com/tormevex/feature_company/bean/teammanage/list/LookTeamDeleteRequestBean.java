/*
 * Identifies the team to delete by workId; as a primitive int it is 0 until set.
 */
package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：删除团队请求
 */
public class LookTeamDeleteRequestBean  {

  int workId;

  public int getWorkId() {
    return workId;
  }

  public void setWorkId(int workId) {
    this.workId = workId;
  }
}
