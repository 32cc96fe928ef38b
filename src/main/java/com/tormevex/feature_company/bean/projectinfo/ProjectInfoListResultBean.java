/*
 * Wraps an array of projects in a list, each entry holding only an int id and a project name
 * string; the list stays null until setList runs.
 */
package com.tormevex.feature_company.bean.projectinfo;

import java.util.List;

/**
 * Description：项目列表返回BEAN（接口返回数组，包装为 list）
 */
public class ProjectInfoListResultBean {

  private List<ListBean> list;

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  /**
   * 一个项目
   */
  public static class ListBean {

    private int id;
    private String projectName;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getProjectName() {
      return projectName;
    }

    public void setProjectName(String projectName) {
      this.projectName = projectName;
    }

  }
}
