/*
 * Holds one field from a review detail reply, readable but not settable.
 */
package com.beldeno.gys.bean.usercenter.audit;

/**
 * 审核详情
 */
public class AuditDetailResultBean {

    /** 驳回原因 */
    private String failReason;

    public String getFailReason() {
        return failReason;
    }
}
