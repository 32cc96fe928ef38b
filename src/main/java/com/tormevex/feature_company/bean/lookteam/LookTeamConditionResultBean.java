/*
 * Holds a two-level tree of filter options: an outer list of categories, each with an id, a name,
 * a list of child items, a selected flag and a moreFlag int, and each child with its own id, name
 * and selected flag. Every type in the tree implements Serializable, so the bean's own types do
 * not block Java serialization of the whole graph.
 */
package com.tormevex.feature_company.bean.lookteam;

import java.io.Serializable;
import java.util.List;

/**
 * Description：获取-团队筛选条件返回BEAN（接口返回数组，包装为 list）
 */
public class LookTeamConditionResultBean implements Serializable {

  /**
   * Null until setList is called; getList hands back this same reference, so a caller that edits
   * the returned list changes the stored one.
   */
  private List<ListBean> list;

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  /**
   * 一类筛选条件
   */
  public static class ListBean implements Serializable {

    private int id;
    private String categoryName;
    private List<ChildrenBean> children;
    /**
     * Starts false, and is kept apart from each child's selected flag: setting one never changes
     * the other.
     */
    private boolean selected;
    private int moreFlag;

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

    public List<ChildrenBean> getChildren() {
      return children;
    }

    public void setChildren(List<ChildrenBean> children) {
      this.children = children;
    }

    public boolean isSelected() {
      return selected;
    }

    public void setSelected(boolean selected) {
      this.selected = selected;
    }

    public int getMoreFlag() {
      return moreFlag;
    }

    public void setMoreFlag(int moreFlag) {
      this.moreFlag = moreFlag;
    }

    /**
     * 条件项
     */
    public static class ChildrenBean implements Serializable {

      private int id;
      private String categoryName;
      private boolean selected;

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

      public boolean isSelected() {
        return selected;
      }

      public void setSelected(boolean selected) {
        this.selected = selected;
      }

    }
  }
}
