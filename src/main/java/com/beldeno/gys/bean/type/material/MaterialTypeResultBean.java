/*
 * Describes a material category tree: a top-level list of ListBean nodes that nest their
 * subcategories in children to any depth. Next to the fields read from the reply, each node also
 * stores selection and row-type state that only the screen changes.
 */
package com.beldeno.gys.bean.type.material;

import java.io.Serializable;
import java.util.List;

/**
 * 材料分类树查询结果（接口返回数组，由 HTTP 层包装为 {"list": [...]}）
 */
public class MaterialTypeResultBean {
    /**
     * 列表中的一级分组头
     */
    public static final int HEAD = 1;
    /**
     * 列表中的二级内容项
     */
    public static final int CONTENT = 2;

    /**
     * Because there is no setter, this list can only be filled by reflective deserialization; it
     * is null on a bean created with new.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 分类节点，children 为下级分类；selected、selectNum、itemType 仅用于界面
     */
    public static class ListBean implements Serializable {
        /**
         * Since ListBean is Serializable, serializing one node also writes every descendant
         * reached through children, so nested lists must be serializable Lists.
         */
        private int id;
        private int parentId;
        private String categoryName;
        private boolean selected;
        private int selectNum;
        private int itemType;
        /**
         * This stays null for a node whose reply lacked children, so recursive code must
         * null-check each level.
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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<ListBean> getChildren() {
            return children;
        }

        public void setChildren(List<ListBean> children) {
            this.children = children;
        }
    }
}
