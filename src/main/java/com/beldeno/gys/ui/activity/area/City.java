/*
 * Models one node of the province, city and district tree, with the same class used at every level
 * and linked through children. A select flag holds the picker's choice for the node.
 */
package com.beldeno.gys.ui.activity.area;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 省市区节点（assets 中 provincecityarea.json 的一项）。
 * children 为下一级，区一级没有 children（为 null）；select 为选择页面的选中状态。
 * 选择结果经 Intent 以 Serializable 传回，所以整棵树都要可序列化。
 */
public class City implements Serializable {

    /**
     * A fixed serialVersionUID lets a serialized node still read back after compatible changes to
     * the fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 行政区划代码，如 110000；页面添加的“全省”“全市”为 0
     */
    private int id;
    /**
     * 上一级的 id（省为 0）
     */
    private int parentId;
    private String name;
    /**
     * 简称，如“广州”，用于“全广州”
     */
    private String sname;
    private List<City> children;
    private boolean select;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public List<City> getChildren() {
        return children;
    }

    public void setChildren(List<City> children) {
        this.children = children;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 日志用，不含下级
     */
    @Override
    public String toString() {
        // Also omits sname, so the text shows id, parent id, name and select flag only.
        return "City{id=" + id + ", parentId=" + parentId + ", name='" + name + "', select=" + select + "}";
    }
}
