/*
 * Builds a company search query from a text filter, city and category id lists, and paging values.
 * It mirrors BusinessSearchRequestBean but filters by city ids and is Serializable.
 */
package com.beldeno.gys.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索企业请求
 */
public class CompanySearchRequestBean implements Serializable {

    /**
     * SearchNameBean also implements Serializable, which Java serialization of this outer object
     * needs; the List fields serialize only when their actual implementation does.
     */
    private SearchNameBean searchName;
    private List<Integer> cityIds;
    private List<Integer> categoryIds;
    private int pageNo;
    private int pageSize;

    public void setSearchName(SearchNameBean searchName) {
        this.searchName = searchName;
    }

    public void setCityIds(List<Integer> cityIds) {
        this.cityIds = cityIds;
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
    public static class SearchNameBean implements Serializable {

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
