/*
 * Holds one page of company search hits. Each record carries the company name, avatar, headcount
 * and a list of works the company published; each work names its team type, project and job
 * address.
 */
package com.beldeno.gys.bean.search;

import java.util.List;

/**
 * 搜索企业结果（分页）
 */
public class CompanySearchResultBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 企业
     */
    public static class RecordsBean {

        /** 企业 id */
        private int id;
        private String companyName;
        private String avatarUrl;
        private int companyPersonNum;
        /**
         * Null unless filled from outside, so check it for null before iterating.
         */
        private List<CompanyPublishWorksBean> companyPublishWorks;

        public int getId() {
            return id;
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

        public List<CompanyPublishWorksBean> getCompanyPublishWorks() {
            return companyPublishWorks;
        }

        /**
         * 企业发布的业务
         */
        public static class CompanyPublishWorksBean {

            /**
             * workId identifies the published work and is separate from the outer record's company
             * id.
             */
            private int workId;
            private String teamTypeName;
            private String projectName;
            private JobAddressBean jobAddress;

            public int getWorkId() {
                return workId;
            }

            public String getTeamTypeName() {
                return teamTypeName;
            }

            public String getProjectName() {
                return projectName;
            }

            public JobAddressBean getJobAddress() {
                return jobAddress;
            }

            /**
             * 作业地点
             */
            public static class JobAddressBean {

                /**
                 * This JobAddressBean is a distinct class from the one in BusinessSearchResultBean
                 * despite the same single name field, so instances cannot be passed between the
                 * two.
                 */
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
