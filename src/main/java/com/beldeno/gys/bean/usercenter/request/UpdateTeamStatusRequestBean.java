/*
 * Request holder carrying a single int status, which is 0 until set.
 */
package com.beldeno.gys.bean.usercenter.request;

/**
 * @更新队伍状态
 */
public class UpdateTeamStatusRequestBean {
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
