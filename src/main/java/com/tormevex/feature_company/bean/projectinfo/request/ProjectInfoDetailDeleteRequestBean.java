/*
 * Carries the single int id of the project to delete; it reads 0 if setId is never called.
 */
package com.tormevex.feature_company.bean.projectinfo.request;

/**
 * Description：删除项目信息请求BEAN
 */
public class ProjectInfoDetailDeleteRequestBean {

  /**
   * 项目id
   */
  private int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

}
