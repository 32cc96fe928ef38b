/*
 * Holds one chosen filter condition as serializable beans nested two levels deep; the outer result
 * class and ListBean declare no fields of their own, so every value lives in ChildrenBean. All
 * three classes implement Serializable, so a ChildrenBean can travel in an Intent or Bundle extra
 * only while every class it is nested in stays serializable too.
 */
package com.tormevex.feature_company.ui.activity.type.bean;

import java.io.Serializable;

/**
 * Description：筛选条件结果，ListBean.ChildrenBean 为一个选中的条件项
 */
public class BusinessConditionResultBean implements Serializable {

  /**
   * 一类筛选条件
   */
  public static class ListBean implements Serializable {

    /**
     * 一个选中的条件项（名称为 一级-二级[-三级]）
     */
    public static class ChildrenBean implements Serializable {

      /**
       * Primitive ints, so an id or parentId that was never set reads as 0 rather than null.
       */
      private int id;
      private int parentId;
      private String categoryName;
      /**
       * Starts false on a new object; only setSelected changes it.
       */
      private boolean selected;
      /**
       * The three name fields are plain independent strings; no setter fills one from categoryName
       * or from another, so each caller must set whichever it reads.
       */
      private String categoryNameStr;
      private String categoryNameTwoLevelName;
      private String categoryNameThreeLevelName;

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

      public boolean isSelected() {
        return selected;
      }

      public void setSelected(boolean selected) {
        this.selected = selected;
      }

      public String getCategoryNameStr() {
        return categoryNameStr;
      }

      public void setCategoryNameStr(String categoryNameStr) {
        this.categoryNameStr = categoryNameStr;
      }

      public String getCategoryNameTwoLevelName() {
        return categoryNameTwoLevelName;
      }

      public void setCategoryNameTwoLevelName(String categoryNameTwoLevelName) {
        this.categoryNameTwoLevelName = categoryNameTwoLevelName;
      }

      public String getCategoryNameThreeLevelName() {
        return categoryNameThreeLevelName;
      }

      public void setCategoryNameThreeLevelName(String categoryNameThreeLevelName) {
        this.categoryNameThreeLevelName = categoryNameThreeLevelName;
      }

    }
  }
}
