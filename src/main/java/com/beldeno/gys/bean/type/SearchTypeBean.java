/*
 * An id and name pair for one dropdown option. Both values are fixed by the constructor, since no
 * setters exist.
 */
package com.beldeno.gys.bean.type;

/**
 * 搜索类型（下拉选项）：id 为类型编码，name 为显示名称
 */
public class SearchTypeBean {
    private int id;
    private String name;

    public SearchTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
