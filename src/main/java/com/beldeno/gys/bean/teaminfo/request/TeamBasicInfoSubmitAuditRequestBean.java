/*
 * Holds a single int teamId through plain accessors; if unset, it reads 0.
 */
package com.beldeno.gys.bean.teaminfo.request;

public class TeamBasicInfoSubmitAuditRequestBean {
    int teamId;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
