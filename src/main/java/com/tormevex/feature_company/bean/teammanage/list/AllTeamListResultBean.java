/*
 * Wraps an array of teams in a list where each entry holds just a team-name string and no id; the
 * list is null until setList runs.
 */
package com.tormevex.feature_company.bean.teammanage.list;

import java.util.List;

/**
 * Description：按名称查询所有队伍返回BEAN（接口返回数组，包装为 list）
 */
public class AllTeamListResultBean {

  private List<ListBean> list;

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  /**
   * 一支队伍
   */
  public static class ListBean {

    private String teamName;

    public String getTeamName() {
      return teamName;
    }

    public void setTeamName(String teamName) {
      this.teamName = teamName;
    }

  }
}
