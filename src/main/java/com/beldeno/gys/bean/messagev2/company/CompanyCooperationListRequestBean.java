/*
 * Search text and paging for the cooperated-companies list; with setters only, the values are read
 * solely by reflective serialization.
 */
package com.beldeno.gys.bean.messagev2.company;

/**
 * 合作过的企业列表请求
 */
public class CompanyCooperationListRequestBean {

    /** 搜索内容 */
    private String name;
    private int pageNo;
    private int pageSize;

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
