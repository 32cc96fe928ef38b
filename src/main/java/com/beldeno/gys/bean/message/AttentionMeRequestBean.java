/*
 * Search and paging parameters for the list of those following the user; both name filters are
 * optional strings that stay null when unused.
 */
package com.beldeno.gys.bean.message;

/**
 * 关注我的列表请求（以查询参数发送）
 */
public class AttentionMeRequestBean {

    /** 搜索的企业名称 */
    private String companyName;
    /** 搜索的队伍名称 */
    private String teamName;
    /**
     * Plain ints, so an unset page number or page size reads as 0.
     */
    private int pageNo;
    private int pageSize;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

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
