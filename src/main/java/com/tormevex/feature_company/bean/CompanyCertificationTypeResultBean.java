/*
 * Holds a category tree of company certification types: list is the top level, and each node keeps
 * its next level in children, so walking the tree means recursing through children until one is
 * null or empty. The select flag is page state stored alongside the data.
 */
package com.tormevex.feature_company.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：企业认证（资质）类型返回BEAN（分类树，接口返回数组，包装为 list）
 */
public class CompanyCertificationTypeResultBean implements Serializable {

  private List<ListBean> list;

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  /**
   * 分类树节点，children 为下一级节点；select 为页面选中状态
   */
  public static class ListBean implements Serializable {

    /**
     * id and parentId are ints, so a value that is never set reads as 0.
     */
    private int id;
    private int parentId;
    private String categoryName;
    /**
     * Because the outer type is Serializable and holds ListBean, every node in the tree must stay
     * Serializable for Java serialization to succeed.
     */
    private List<ListBean> children;
    /**
     * select starts false, and only setSelect changes it.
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

    public boolean isSelect() {
      return select;
    }

    public void setSelect(boolean select) {
      this.select = select;
    }

  }
}
