/*
 * Request holder carrying a single int id, which is 0 until set.
 */
package com.beldeno.gys.bean.usercenter.audit;

/**
 * @情况详细
 */
public class AuditDetailRequestBean {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
