/*
 * Team id and paging for the projects shared with one team; values are set through setters and
 * read through getters as query values.
 */
package com.beldeno.gys.bean.messagev2.cooperation;

/**
 * 与某队伍合作过的项目列表请求（以查询参数发送）
 */
public class TeamCooperationProjectListRequestBean {

    /**
     * Zero until set, so skipping setTeamId sends zero.
     */
    private int teamId;
    private int pageNo;
    private int pageSize;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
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
