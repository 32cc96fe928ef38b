/*
 * One node of a region tree whose next level nests in children, so a whole province with its
 * cities and areas serializes as one object graph.
 */
package com.tormevex.feature_company.ui.activity.type.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：省市区（本地 assets 的 provincecityarea.json），children 为下一级；select 为页面选中状态
 */
public class City implements Serializable {

  private int id;
  private int parentId;
  private String name;
  /**
   * 简称
   */
  private String sname;
  /**
   * Null until set, which is how a leaf looks; a node keeps no reference to its parent, only
   * parentId.
   */
  private List<City> children;
  /**
   * Starts false, so a freshly built node is unselected.
   */
  private boolean select;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getParentId() {
    return parentId;
  }

  public void setParentId(int parentId) {
    this.parentId = parentId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSname() {
    return sname;
  }

  public void setSname(String sname) {
    this.sname = sname;
  }

  public List<City> getChildren() {
    return children;
  }

  public void setChildren(List<City> children) {
    this.children = children;
  }

  public boolean isSelect() {
    return select;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }

}
