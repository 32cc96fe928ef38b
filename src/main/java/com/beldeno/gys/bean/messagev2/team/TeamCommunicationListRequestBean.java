/*
 * Search text and paging for the team-chat list; with setters only, the values are read solely by
 * reflective serialization.
 */
package com.beldeno.gys.bean.messagev2.team;

/**
 * 队伍沟通列表请求
 */
public class TeamCommunicationListRequestBean {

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
