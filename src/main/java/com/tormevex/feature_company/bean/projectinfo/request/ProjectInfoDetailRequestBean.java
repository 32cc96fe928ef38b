/*
 * Carries the id of the project whose details are requested.
 */
package com.tormevex.feature_company.bean.projectinfo.request;

/**
 * Description：详情请求参数
 */
public class ProjectInfoDetailRequestBean {

  int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
