/*
 * Write-only request for one page of a company's published businesses, with an optional area
 * filter.
 */
package com.beldeno.gys.bean.company;

import java.util.List;

/**
 * 企业详情-企业发布的业务列表请求
 */
public class CompanyDetailPublishBusinessRequestBean {

    private int companyId;
    /** 区域筛选 */
    private List<Integer> areaIds;
    /**
     * Plain ints, so unset paging values read as 0.
     */
    private int pageNo;
    private int pageSize;

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * The list reference is stored as passed, and a null leaves the filter unset.
     */
    public void setAreaIds(List<Integer> areaIds) {
        this.areaIds = areaIds;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
