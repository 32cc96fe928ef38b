/*
 * Holds one page of business search hits as a records list. Each record combines project, company,
 * team type, job address and tag data, and nested objects or lists are null unless filled.
 */
package com.beldeno.gys.bean.search;

import com.beldeno.gys.bean.home.CompanyPublishListResultBean;
import java.util.List;

/**
 * 搜索业务结果（分页）
 */
public class BusinessSearchResultBean {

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
        private Integer publishType;
        private String projectName;
        private String companyName;
        private String avatarUrl;
        private int companyPersonNum;
        private TeamTypeBean teamType;
        private JobAddressBean jobAddress;
        /**
         * Tag elements reuse the tag type from CompanyPublishListResultBean, so a change to that
         * class also changes how tags here are read.
         */
        private List<CompanyPublishListResultBean.RecordsBean.TagsBean> tags;

        public int getId() {
            return id;
        }

        /**
         * This is a boxed Integer, unlike the int fields. It returns null when never set, so
         * unboxing it directly into an int would throw NullPointerException.
         */
        public Integer getPublishType() {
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
         * Returns the nested object as is, or null if absent; check it before calling
         * getCategoryName.
         */
        public TeamTypeBean getTeamType() {
            return teamType;
        }

        public JobAddressBean getJobAddress() {
            return jobAddress;
        }

        public List<CompanyPublishListResultBean.RecordsBean.TagsBean> getTags() {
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
    }
}
