/*
 * One page of home-list businesses. Each record carries a business and company summary, a
 * team-type object, a list of work locations and name-value tags. No method writes a field, so any
 * nested object or list may be null. Unlike the project list result, there is no total count here.
 */
package com.beldeno.gys.bean.home;

import java.util.List;

/**
 * 首页业务列表（分页）
 */
public class CompanyPublishListResultBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 业务
     */
    public static class RecordsBean {

        /** 业务 id */
        private int id;
        /** 1-企业发布，2-项目发布 */
        private int publishType;
        private String projectName;
        private String companyName;
        private String avatarUrl;
        private int companyPersonNum;
        /** 需要的队伍类型 */
        private TeamTypeBean teamType;
        private List<JobAddressBean> jobAddress;
        private List<TagsBean> tags;

        public int getId() {
            return id;
        }

        /**
         * Returns an int, so an unset type reads as 0, which matches neither publish value.
         */
        public int getPublishType() {
            return publishType;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getCompanyPersonNum() {
            return companyPersonNum;
        }

        /**
         * An object rather than a plain name, so display code calls getCategoryName on it after a
         * null check.
         */
        public TeamTypeBean getTeamType() {
            return teamType;
        }

        /**
         * A business can have several locations; joining their names for display is up to the
         * caller.
         */
        public List<JobAddressBean> getJobAddress() {
            return jobAddress;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 队伍类型
         */
        public static class TeamTypeBean {

            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }
        }

        /**
         * 作业地点
         */
        public static class JobAddressBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * 业务标签（名称-值）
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
