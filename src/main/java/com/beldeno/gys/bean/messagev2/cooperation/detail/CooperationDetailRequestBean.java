/*
 * Carries the project id for a cooperation detail request; an unset projectId is 0.
 */
package com.beldeno.gys.bean.messagev2.cooperation.detail;

public class CooperationDetailRequestBean {
    int projectId;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
