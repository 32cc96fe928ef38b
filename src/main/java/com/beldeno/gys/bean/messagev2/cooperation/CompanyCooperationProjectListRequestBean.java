/*
 * Company id and paging for the projects shared with one company; values are set through setters
 * and read through getters as query values.
 */
package com.beldeno.gys.bean.messagev2.cooperation;

/**
 * 与某企业合作过的项目列表请求（以查询参数发送）
 */
public class CompanyCooperationProjectListRequestBean {

    /**
     * Zero until set, so a caller that skips setCompanyId sends zero.
     */
    private int companyId;
    private int pageNo;
    private int pageSize;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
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
