/*
 * Carries the id of the project to stop following; projectId defaults to 0 if unset.
 */
package com.beldeno.gys.bean.messagev2.project;

/**
 * 取消关注项目
 */
public class ProjectAttentionCancelRequestBean {
    int projectId;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
