/*
 * List of projects shown in project management, each with timestamps, stop time, counts of open
 * and closed team requirements, and follow count. Every field is read-only, and the date fields
 * are strings exactly as received.
 */
package com.beldeno.gys.bean.project.manage;

import java.util.List;

/**
 * 项目管理列表结果（接口返回数组，由 HTTP 层包装为 {"list": [...]}）
 */
public class ProjectManageListResultBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 项目
     */
    public static class ListBean {
        private int projectId;
        private String projectName;
        private String projectAddress;
        private String created;
        private String updated;
        private String stopTime;
        /**
         * Counts of recruiting and stopped requirements are kept separately; their sum gives the
         * project's total requirements, e.g. 3 open and 2 closed make 5.
         */
        private int openTeamNum;
        private int closeTeamNum;
        /**
         * 被关注次数
         */
        private int subNum;

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getCreated() {
            return created;
        }

        public String getUpdated() {
            return updated;
        }

        public String getStopTime() {
            return stopTime;
        }

        public int getOpenTeamNum() {
            return openTeamNum;
        }

        public int getCloseTeamNum() {
            return closeTeamNum;
        }

        public int getSubNum() {
            return subNum;
        }
    }
}
