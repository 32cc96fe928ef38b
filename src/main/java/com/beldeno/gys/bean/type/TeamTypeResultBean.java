/*
 * Holds the team type category tree as a top-level list of nodes. Each node links up to its parent
 * by parentId and down to its children through the same ListBean type, so the tree can be any
 * depth. Every field has a setter, so callers can rebuild or mark nodes, and Serializable lets the
 * loaded tree be passed along as one object.
 */
package com.beldeno.gys.bean.type;

import java.io.Serializable;
import java.util.List;

/**
 * 团队类型查询结果（分类树，接口返回数组，由 HTTP 层包装为 {"list": [...]}）
 */
public class TeamTypeResultBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 分类节点，children 为下级分类（叶子节点为 null）；select 仅用于界面选择状态
     */
    public static class ListBean implements Serializable {
        private int id;
        private int parentId;
        private String categoryName;
        /**
         * Named select rather than selected as in the condition beans, so the accessors are
         * isSelect and setSelect.
         */
        private boolean select;
        /**
         * Same type as the parent node; a recursive walk must check for null before iterating.
         */
        private List<ListBean> children;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ListBean> getChildren() {
            return children;
        }

        public void setChildren(List<ListBean> children) {
            this.children = children;
        }
    }
}
