/*
 * Carries the id of the project to follow; projectId defaults to 0 if unset.
 */
package com.beldeno.gys.bean.messagev2.project;

/**
 * 关注项目
 */
public class ProjectAttentionRequestBean {
    int projectId;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
