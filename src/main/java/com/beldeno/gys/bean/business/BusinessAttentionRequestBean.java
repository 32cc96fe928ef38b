/*
 * Carries the id of the business to follow; it stays 0 until setWorkId is called.
 */
package com.beldeno.gys.bean.business;

/**
 * 关注业务请求（workId 以查询参数发送）
 */
public class BusinessAttentionRequestBean {

    private int workId;

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
