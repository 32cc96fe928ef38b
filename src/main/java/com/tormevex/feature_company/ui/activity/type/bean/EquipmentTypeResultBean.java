/*
 * Holds a category tree that the service returns as a bare array, wrapped under list, with each
 * node nesting children of the same type to any depth. Unlike the engineering bean, neither class
 * here is Serializable. Each node also holds page state: itemType marks it as a HEAD or CONTENT
 * row, and selected records the choice.
 */
package com.tormevex.feature_company.ui.activity.type.bean;

import java.util.List;

/**
 * Description：设备类型返回BEAN（分类树，接口返回数组，包装为 list）
 */
public class EquipmentTypeResultBean {

  /**
   * 左侧分组标题行
   */
  public static final int HEAD = 1;
  /**
   * 分组下的选项行
   */
  public static final int CONTENT = 2;

  /**
   * Null until setList is called.
   */
  private List<ListBean> list;

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  /**
   * 分类树节点；itemType 为 HEAD / CONTENT，selected 为页面选中状态
   */
  public static class ListBean {

    private int id;
    private int parentId;
    private String categoryName;
    private List<ListBean> children;
    private boolean selected;
    /**
     * Defaults to 0, which matches neither HEAD nor CONTENT, until it is set.
     */
    private int itemType;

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

    public boolean isSelected() {
      return selected;
    }

    public void setSelected(boolean selected) {
      this.selected = selected;
    }

    public int getItemType() {
      return itemType;
    }

    public void setItemType(int itemType) {
      this.itemType = itemType;
    }

  }
}
