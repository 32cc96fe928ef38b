/*
 * Write-only request for one page of the teams following a given project, optionally narrowed by
 * team name; every field stays 0 or null until set.
 */
package com.beldeno.gys.bean.project.manage;

/**
 * 关注该项目的队伍列表请求（分页）
 */
public class ProjectAttentionTeamListRequestBean {
    private int projectId;
    /**
     * 队伍名称搜索
     */
    private String name;
    private int pageNo;
    private int pageSize;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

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
