/*
 * Holds a province-city-district tree parsed from local JSON, plus mutable selection state for a
 * picker. Each level carries an id and name from the data, and a select flag; cities and districts
 * also carry a grayed flag. Setters only store values: nothing here updates a parent's counts or
 * flags when a child changes. So the caller must keep selectNum and the child select flags in
 * step, and must recount after changing a selection.
 */
package com.beldeno.gys.bean.pickerview;

import java.util.List;

/**
 * 省市区（本地 json 解析）及选择状态
 */
public class ProvinceCityAreaBean {

    private int id;
    private String name;
    /** 市 */
    private List<ChildrenBeanX> children;
    /**
     * False until set.
     */
    private boolean select;
    /** 已选的下级个数 */
    private int selectNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null if the JSON entry has no children.
     */
    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectNum() {
        return selectNum;
    }

    /**
     * Stores the value as given, with no check against the cities' select flags.
     */
    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * 市
     */
    public static class ChildrenBeanX {

        private int id;
        private String name;
        /** 区 */
        private List<ChildrenBean> children;
        private boolean select;
        /** 置灰（不可选） */
        private boolean grayed;
        /**
         * A plain counter, zero until set, that the bean never updates itself.
         */
        private int selectCityNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Replaces the district list reference outright.
         */
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isGrayed() {
            return grayed;
        }

        /**
         * Only stores the flag and does not block setSelect, so the caller must check isGrayed
         * before selecting.
         */
        public void setGrayed(boolean grayed) {
            this.grayed = grayed;
        }

        public int getSelectCityNum() {
            return selectCityNum;
        }

        public void setSelectCityNum(int selectCityNum) {
            this.selectCityNum = selectCityNum;
        }

        /**
         * 区
         */
        public static class ChildrenBean {

            private int id;
            private String name;
            private boolean select;
            /** 置灰（不可选） */
            private boolean grayed;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isGrayed() {
                return grayed;
            }

            /**
             * As with cities, graying does not stop setSelect here.
             */
            public void setGrayed(boolean grayed) {
                this.grayed = grayed;
            }
        }
    }
}
