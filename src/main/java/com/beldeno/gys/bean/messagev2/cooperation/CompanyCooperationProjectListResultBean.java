/*
 * Holds one page of projects shared with a company, with a total kept apart from the records;
 * TeamCooperationProjectListResultBean reuses this record type for team cooperation.
 */
package com.beldeno.gys.bean.messagev2.cooperation;

import java.util.List;

/**
 * 合作过的项目列表（分页）
 */
public class CompanyCooperationProjectListResultBean {

    private List<RecordsBean> records;
    /**
     * Zero when absent.
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * 合作过的项目
     */
    public static class RecordsBean {

        /**
         * Zero when absent.
         */
        private int projectId;
        private String projectName;
        /**
         * A plain string, unlike the object used in the cooperation detail.
         */
        private String projectAddress;
        /** yyyy-MM-dd */
        private String startTime;
        /** yyyy-MM-dd */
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
