/*
 * Carries the ids for an action on a project or a team requirement; callers set the ids the action
 * uses, and any left unset stay 0.
 */
package com.beldeno.gys.bean.project.manage.btn;

/**
 * 项目/队伍需求操作请求（删除、刷新、关闭、开启等）
 */
public class ProjectBtnRequestBean {
    private int id;
    private int projectId;
    private int workId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
