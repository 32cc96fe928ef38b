/*
 * Carries the project id for a project detail request; defaults to 0 if unset.
 */
package com.beldeno.gys.bean.project.detail;

public class ProjectDetailRequestBean {
    int projectId;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
