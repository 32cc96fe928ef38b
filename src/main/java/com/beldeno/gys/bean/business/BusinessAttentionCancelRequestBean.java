/*
 * Carries the id of the follow to cancel; it stays 0 until setFocusId is called.
 */
package com.beldeno.gys.bean.business;

/**
 * 取消关注业务请求（focusId 以查询参数发送）
 */
public class BusinessAttentionCancelRequestBean {

    private int focusId;

    public int getFocusId() {
        return focusId;
    }

    public void setFocusId(int focusId) {
        this.focusId = focusId;
    }
}
