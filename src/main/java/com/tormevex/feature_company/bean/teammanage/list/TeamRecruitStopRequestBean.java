/*
 * Pairs one work id with a list of team-name strings in a single request; the id reads 0 and the
 * list null until their setters run.
 */
package com.tormevex.feature_company.bean.teammanage.list;

import java.util.List;

/**
 * Description：停止招聘请求BEAN
 */
public class TeamRecruitStopRequestBean {

    private int workId;
    private List<String> teamNames;

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public List<String> getTeamNames() {
        return teamNames;
    }

    public void setTeamNames(List<String> teamNames) {
        this.teamNames = teamNames;
    }
}
