/*
 * One page of cooperated projects; each record has an id, name, address string, and start and end
 * times kept as raw strings.
 */
package com.beldeno.gys.bean.messagev2.project;

import java.util.List;

/**
 * 合作过的项目列表（分页）
 */
public class ProjectCooperationListResultBean {

    /**
     * Null when absent; unlike the company-project list, no total is carried here.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 合作过的项目
     */
    public static class RecordsBean {

        private int projectId;
        private String projectName;
        private String projectAddress;
        /**
         * Not parsed here; its format follows the response.
         */
        private String startTime;
        private String endTime;

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
