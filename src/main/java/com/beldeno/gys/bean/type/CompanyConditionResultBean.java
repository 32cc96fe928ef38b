/*
 * Holds the team company-situation filter options as groups of items, where each group and item
 * has an id, a name and a selected flag. It has the same layout as the business conditions but no
 * moreFlag, so nothing in these beans says whether a group allows one choice or several. Selection
 * is stored on the objects through setSelected.
 */
package com.beldeno.gys.bean.type;

import java.io.Serializable;
import java.util.List;

/**
 * 团队企业情况筛选条件查询结果（接口返回数组，由 HTTP 层包装为 {"list": [...]}）
 */
public class CompanyConditionResultBean {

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
         * False by default; only setSelected changes it.
         */
        private boolean selected;
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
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
         * Stores the given list reference as is.
         */
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * 条件项
         */
        public static class ChildrenBean implements Serializable {
            private int id;
            private String categoryName;
            /**
             * Each item keeps its own choice state, separate from its group's flag.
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

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
