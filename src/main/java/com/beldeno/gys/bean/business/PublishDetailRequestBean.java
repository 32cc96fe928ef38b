/*
 * Carries the id of the business whose detail is requested; it stays 0 until set.
 */
package com.beldeno.gys.bean.business;

/**
 * 业务详情请求（id 为路径参数）
 */
public class PublishDetailRequestBean {

    /** 业务 id */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
