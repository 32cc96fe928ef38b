/*
 * Builds a business search query from a text filter, area and category id lists, and paging
 * values. All are set through setters and read back only by field access, such as serialization.
 */
package com.beldeno.gys.bean.search;

import java.util.List;

/**
 * 搜索业务请求
 */
public class BusinessSearchRequestBean {

    /**
     * Null unless setSearchName is called; the nested name and code travel together as one object.
     */
    private SearchNameBean searchName;
    private List<Integer> areaIds;
    private List<Integer> categoryIds;
    /**
     * The paging ints default to 0 when their setters are never called.
     */
    private int pageNo;
    private int pageSize;

    public void setSearchName(SearchNameBean searchName) {
        this.searchName = searchName;
    }

    public void setAreaIds(List<Integer> areaIds) {
        this.areaIds = areaIds;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 搜索内容及搜索类型
     */
    public static class SearchNameBean {

        private String name;
        /** 搜索类型 */
        private int code;

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
