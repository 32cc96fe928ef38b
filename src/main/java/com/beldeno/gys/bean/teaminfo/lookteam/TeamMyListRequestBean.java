/*
 * Carries the paging position and filters for the my or recommended team list request. Only pageNo
 * has a getter, so the other values are set once and then only travel with the object.
 */
package com.beldeno.gys.bean.teaminfo.lookteam;

import java.util.List;

/**
 * 我的（推荐）队伍列表请求（分页，带筛选条件）
 */
public class TeamMyListRequestBean {
    /**
     * Defaults to 0 until setPageNo is called; getPageNo lets paging code read the page it is on.
     */
    private int pageNo;
    private int pageSize;
    /**
     * 队伍名称搜索
     */
    private String teamName;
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

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Stores the list reference as given; nothing here copies or checks it, so null and empty
     * lists are both kept as they are.
     */
    public void setAreaIds(List<Integer> areaIds) {
        this.areaIds = areaIds;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }
}
