/*
 * Carries the project id whose business opportunities are listed; 0 until set.
 */
package com.tormevex.feature_company.bean.projectinfo.request;

/**
 * Description：根据项目Id查询所有商机列表
 */
public class ProjectInfoDetailBusinessListRequestBean {

  int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
