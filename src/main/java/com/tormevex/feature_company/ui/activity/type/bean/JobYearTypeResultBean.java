/*
 * Holds a category tree returned as an array and wrapped under list; each node has only an id, a
 * name and children of the same type, with no parent id and no page selection state.
 */
package com.tormevex.feature_company.ui.activity.type.bean;

import java.util.List;

/**
 * Description：行业年限返回BEAN（分类树，接口返回数组，包装为 list）
 */
public class JobYearTypeResultBean {

  private List<ListBean> list;

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  /**
   * 分类树节点，children 为下一级节点
   */
  public static class ListBean {

    private int id;
    private String categoryName;
    /**
     * Null when not set, so a walk down the tree must check it.
     */
    private List<ListBean> children;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getCategoryName() {
      return categoryName;
    }

    public void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
    }

    public List<ListBean> getChildren() {
      return children;
    }

    public void setChildren(List<ListBean> children) {
      this.children = children;
    }

  }
}
