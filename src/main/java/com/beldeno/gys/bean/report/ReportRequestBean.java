/*
 * Gathers a report submission through setters only. Since there are no getters, the values can
 * only be read back by field access, such as serialization into a request body.
 */
package com.beldeno.gys.bean.report;

import java.util.List;

/**
 * 举报请求
 */
public class ReportRequestBean {

    /** 举报类型：1-举报业务，2-举报企业 */
    private int type;
    /** 被举报对象的 id */
    private int teamId;
    /** 问题分类 */
    private String issueTypeName;
    /** 问题描述 */
    private String issueDesc;
    /** 图片地址 */
    private List<String> picUrls;

    public void setType(int type) {
        this.type = type;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setIssueTypeName(String issueTypeName) {
        this.issueTypeName = issueTypeName;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show up here; passing
     * null leaves the field null.
     */
    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }
}
