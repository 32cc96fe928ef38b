/*
 * Holds one int id for following a company; it stays 0 until setCompanyId is called.
 */
package com.beldeno.gys.bean.company;

/**
 * 关注企业请求（companyId 以查询参数发送）
 */
public class CompanyAttentionRequestBean {

    private int companyId;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
