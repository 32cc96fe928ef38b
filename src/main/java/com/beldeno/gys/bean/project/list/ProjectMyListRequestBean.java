/*
 * Request for one page of the user's own projects with keyword, search type, area and category
 * filters; unlike the all-projects request it has no date range and exposes both pageNo and
 * pageSize for reading.
 */
package com.beldeno.gys.bean.project.list;

import java.util.List;

/**
 * 我的项目列表请求（分页，带筛选条件）
 */
public class ProjectMyListRequestBean {
    /**
     * Both default to 0, so a request sent before setting them asks for page 0 of size 0.
     */
    private int pageNo;
    private int pageSize;
    /**
     * 搜索关键字
     */
    private String name;
    /**
     * 搜索类型
     */
    private int code;
    /**
     * 地区id
     */
    private List<Integer> areaIds;
    /**
     * 筛选条件id
     */
    private List<Integer> categoryIds;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setAreaIds(List<Integer> areaIds) {
        this.areaIds = areaIds;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }
}
