/*
 * Represents the business filter options as a two-level list. Each group has an id, a name, a
 * moreFlag that picks single or multiple choice, and its items. Both levels carry a selected flag
 * with setters, so choices are recorded on the loaded objects themselves. Items also have setters
 * for id, parentId and name and two display-name fields, so a caller can build or copy items as
 * well as read them. Both levels are Serializable.
 */
package com.beldeno.gys.bean.type;

import java.io.Serializable;
import java.util.List;

/**
 * 业务筛选条件查询结果（接口返回数组，由 HTTP 层包装为 {"list": [...]}）
 */
public class BusinessConditionResultBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一类筛选条件，children 为该类下的条件项
     */
    public static class ListBean implements Serializable {
        private int id;
        private String categoryName;
        /**
         * 0 单选，其他 多选
         */
        private int moreFlag;
        /**
         * Defaults to false and changes only through setSelected.
         */
        private boolean selected;
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * Test with == 0 for single choice. Any other value, such as 1 or 2, means multiple
         * choice, so comparing against 1 would miss some groups.
         */
        public int getMoreFlag() {
            return moreFlag;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Swaps in a new item list reference without copying it.
         */
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * 条件项
         */
        public static class ChildrenBean implements Serializable {
            private int id;
            /**
             * Write-only here: there is a setter but no getter.
             */
            private int parentId;
            private String categoryName;
            /**
             * 带上级名称的二级/三级显示名（界面选择结果用）
             */
            private String categoryNameTwoLevelName;
            /**
             * Unlike the two-level name, which has only a setter, this one can also be read back.
             */
            private String categoryNameThreeLevelName;
            /**
             * Item-level choice state, false until set, kept apart from the group's own selected
             * flag.
             */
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

            public void setParentId(int parentId) {
                this.parentId = parentId;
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

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
