/*
 * Read-only view of a company's summary plus the businesses it has published, each with its
 * project, the team type needed, a work location and tags. No method here writes a field, so any
 * list or nested object can be null.
 */
package com.beldeno.gys.bean.company;

import java.util.List;

/**
 * 企业详情-企业发布的业务列表
 */
public class CompanyDetailPublishBusinessResultBean {

    private String companyName;
    /**
     * An int here but a string in the header bean, so display code must convert it.
     */
    private int companyPersonNum;
    /** 企业性质 */
    private String companyNature;
    private List<CompanyPublishWorksBean> companyPublishWorks;

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyPersonNum() {
        return companyPersonNum;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public List<CompanyPublishWorksBean> getCompanyPublishWorks() {
        return companyPublishWorks;
    }

    /**
     * 企业发布的业务
     */
    public static class CompanyPublishWorksBean {

        /** 1-公司发布，2-项目部发布 */
        private Integer publishType;
        private String projectName;
        /** 需要的队伍类型 */
        private String teamTypeName;
        /**
         * A single location here, whereas the home list bean keeps a list of them.
         */
        private JobAddressBean jobAddress;
        private List<TagsBean> tags;

        /**
         * Returns the boxed Integer, which can be null; unboxing a null straight into an int would
         * throw.
         */
        public Integer getPublishType() {
            return publishType;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getTeamTypeName() {
            return teamTypeName;
        }

        public JobAddressBean getJobAddress() {
            return jobAddress;
        }

        public List<TagsBean> getTags() {
            return tags;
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
         * 业务标签
         */
        public static class TagsBean {

            private String val;

            public String getVal() {
                return val;
            }
        }
    }
}
