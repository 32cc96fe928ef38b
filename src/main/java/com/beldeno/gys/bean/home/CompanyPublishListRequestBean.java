/*
 * Write-only filter and paging values for the home business list.
 */
package com.beldeno.gys.bean.home;

import java.util.List;

/**
 * 首页业务列表请求
 */
public class CompanyPublishListRequestBean {

    /** 队伍类型（分类 id） */
    private int teamType;
    /** 1-企业发布，2-项目发布，null-全部 */
    private Integer publishType;
    private List<Integer> areaIds;
    private List<Integer> categoryIds;
    private int pageNo;
    private int pageSize;

    /**
     * A plain int, so unlike publishType it cannot be left unset; it is 0 by default.
     */
    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    /**
     * Boxed so that null can be passed; an int field could not express the unset state.
     */
    public void setPublishType(Integer publishType) {
        this.publishType = publishType;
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
}
