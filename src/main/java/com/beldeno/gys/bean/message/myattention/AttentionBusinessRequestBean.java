/*
 * Paging query for followed businesses: the caller sets the page number and size, and the getters
 * let each value be read out as a query parameter.
 */
package com.beldeno.gys.bean.message.myattention;

/**
 * 我关注的业务列表请求（以查询参数发送）
 */
public class AttentionBusinessRequestBean {

    private String companyName;
    /**
     * Zero until set, like any unset int field.
     */
    private int pageNo;
    private int pageSize;

    public String getCompanyName() {
        return companyName;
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
