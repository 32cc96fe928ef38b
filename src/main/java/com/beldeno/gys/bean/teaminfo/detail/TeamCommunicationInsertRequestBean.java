/*
 * Holds a single int teamId through a getter and setter; it defaults to 0 when unset.
 */
package com.beldeno.gys.bean.teaminfo.detail;

/**
 * 沟通请求
 */
public class TeamCommunicationInsertRequestBean {
    int teamId;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
