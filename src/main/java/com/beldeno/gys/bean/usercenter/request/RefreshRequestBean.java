/*
 * Request holder carrying the teamId to refresh; it stays 0 until set.
 */
package com.beldeno.gys.bean.usercenter.request;

/**
 * @description: 刷新
 */
public class RefreshRequestBean {
    int teamId;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
