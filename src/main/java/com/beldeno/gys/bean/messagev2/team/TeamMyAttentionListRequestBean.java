/*
 * Team-name search and paging for the followed-teams list; values are set through setters and read
 * back through getters as query values.
 */
package com.beldeno.gys.bean.messagev2.team;

/**
 * 我关注的队伍列表请求（以查询参数发送）
 */
public class TeamMyAttentionListRequestBean {

    /** 搜索内容 */
    private String teamName;
    /**
     * Zero until set, as with any unset int.
     */
    private int pageNo;
    /**
     * Zero until set.
     */
    private int pageSize;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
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
