/*
 * Paging and company-name filter for the who-viewed-me list; values are set through setters and
 * read back through getters as query values.
 */
package com.beldeno.gys.bean.message.readme;

/**
 * 谁看过我列表请求（以查询参数发送）
 */
public class ReadMeListRequestBean {

    /**
     * Stays null unless set.
     */
    private String companyName;
    /**
     * Zero until set.
     */
    private int pageNo;
    private int pageSize;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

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
}
