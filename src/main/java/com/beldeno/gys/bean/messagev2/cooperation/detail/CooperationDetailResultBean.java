/*
 * Holds one cooperation's project: its id, name, an address object, start and end dates, and the
 * team demands that took part. Each team demand nests a single type object and a list of
 * name–value tags, so a caller walks the project, then workTeams, then each demand's types and
 * tags. Any nested object or list may be null when the response omits it.
 */
package com.beldeno.gys.bean.messagev2.cooperation.detail;

import java.util.List;

/**
 * 合作详情（项目及合作的队伍需求）
 */
public class CooperationDetailResultBean {

    private int projectId;
    private String projectName;
    /**
     * An object holding the name, unlike the plain address strings in the list records.
     */
    private ProjectAddressBean projectAddress;
    /** yyyy-MM-dd */
    private String startTime;
    /** yyyy-MM-dd */
    private String endTime;
    /**
     * Null when absent; check it before iterating.
     */
    private List<WorkTeamsBean> workTeams;

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public ProjectAddressBean getProjectAddress() {
        return projectAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<WorkTeamsBean> getWorkTeams() {
        return workTeams;
    }

    /**
     * 项目地址
     */
    public static class ProjectAddressBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * 合作的队伍需求
     */
    public static class WorkTeamsBean {

        /** 队伍需求 id */
        private int workId;
        /** 队伍类型 */
        private TypesBean types;
        /**
         * Null when absent.
         */
        private List<TagsBean> tags;

        public int getWorkId() {
            return workId;
        }

        /**
         * Null when absent, so check it before calling getCategoryName.
         */
        public TypesBean getTypes() {
            return types;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 队伍类型
         */
        public static class TypesBean {

            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }
        }

        /**
         * 需求标签（名称-值）
         */
        public static class TagsBean {

            private String name;
            private String val;

            public String getName() {
                return name;
            }

            public String getVal() {
                return val;
            }
        }
    }
}
