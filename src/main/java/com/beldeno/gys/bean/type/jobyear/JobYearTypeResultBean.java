/*
 * Models the job-year category tree as a list of nodes whose children nest the same type. Nodes
 * have no setter for children, so only deserialization fills the tree, and a leaf's children stay
 * null.
 */
package com.beldeno.gys.bean.type.jobyear;

import java.util.List;

/**
 * 从业年限分类查询结果（接口返回数组，由 HTTP 层包装为 {"list": [...]}）
 */
public class JobYearTypeResultBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 分类节点，children 为下级分类
     */
    public static class ListBean {
        private int id;
        private String categoryName;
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
    }
}
