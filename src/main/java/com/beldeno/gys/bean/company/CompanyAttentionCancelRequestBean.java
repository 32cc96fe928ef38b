/*
 * Holds one int id for unfollowing a company; it stays 0 until setFocusId is called.
 */
package com.beldeno.gys.bean.company;

/**
 * 取消关注企业请求（focusId 以查询参数 companyId 发送）
 */
public class CompanyAttentionCancelRequestBean {

    private int focusId;

    public int getFocusId() {
        return focusId;
    }

    public void setFocusId(int focusId) {
        this.focusId = focusId;
    }
}
