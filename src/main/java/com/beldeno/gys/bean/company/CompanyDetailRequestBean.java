/*
 * Carries the id of the company whose detail is requested; it is 0 until set.
 */
package com.beldeno.gys.bean.company;

/**
 * 企业详情请求（id 以查询参数发送）
 */
public class CompanyDetailRequestBean {

    /** 企业 id */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
