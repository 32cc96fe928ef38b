/*
 * Search text and paging for the followed-projects list; values are set through setters and read
 * back through getters as query values.
 */
package com.beldeno.gys.bean.messagev2.project;

/**
 * 我关注的项目列表请求（以查询参数发送）
 */
public class ProjectMyAttentionListRequestBean {

    /** 搜索内容 */
    private String name;
    /**
     * Zero until set.
     */
    private int pageNo;
    /**
     * Zero until set.
     */
    private int pageSize;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
