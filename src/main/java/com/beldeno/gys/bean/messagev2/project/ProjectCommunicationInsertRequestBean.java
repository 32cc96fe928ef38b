/*
 * Carries the project id for which a cooperation is added; projectId defaults to 0.
 */
package com.beldeno.gys.bean.messagev2.project;

/**
 * 添加协同
 */
public class ProjectCommunicationInsertRequestBean {
    int projectId;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
