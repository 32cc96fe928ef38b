/*
 * Holds the data for a two-pane list: first-level categories on the left and second-level ones on
 * the right. Each right item names its parent category instead of pointing to a left item by id,
 * and only right items carry a select flag. The ids have setters only.
 */
package com.beldeno.gys.ui.activity.businesscondition;

import java.util.List;

/**
 * 经营状况左右联动列表的数据（左：一级分类，右：二级分类）
 */
public class LinkBean {

    /**
     * The lists are package-private and have no accessors, so only code in this package reads or
     * sets them; both start as null.
     */
    List<ItemL> itemLefList;
    List<ItemR> itemRightList;

    /**
     * 左侧一级分类
     */
    public static class ItemL {

        private int id;
        private String categoryName;

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }

    /**
     * 右侧二级分类
     */
    public static class ItemR {

        private int id;
        private String categoryName;
        /** 所属一级分类名称 */
        private String categoryParentName;
        private boolean select;

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryParentName() {
            return categoryParentName;
        }

        public void setCategoryParentName(String categoryParentName) {
            this.categoryParentName = categoryParentName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
