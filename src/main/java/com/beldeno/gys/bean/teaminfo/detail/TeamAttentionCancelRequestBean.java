/*
 * Holds one int teamId behind a plain getter and setter; it reads 0 until set.
 */
package com.beldeno.gys.bean.teaminfo.detail;

public class TeamAttentionCancelRequestBean {
    int teamId;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
