/*
 * Identifies the team to restart by workId; as a primitive int it is 0 until set.
 */
package com.tormevex.feature_company.bean.teammanage.list;

/**
 * Description：重新启动团队请求BEAN
 */
public class LookTeamRestartRequestBean {

  int workId;

  public int getWorkId() {
    return workId;
  }

  public void setWorkId(int workId) {
    this.workId = workId;
  }
}
