/*
 * Holds the detail of one business as read through getters: company facts, amounts kept as
 * ready-made strings, tags, the owning project, the teams needed, and two-level equipment and
 * material trees. No method here writes a field, so every value comes from outside the class's own
 * methods, and any list or nested object may be null. The nested classes mirror the nesting of the
 * data, and each exposes only the fields it stores.
 */
package com.beldeno.gys.bean.business;

import java.util.List;

/**
 * 业务详情
 */
public class BusinessDetailResultBean {

    private int companyId;
    private String companyName;
    private String avatarUrl;
    /**
     * A plain int, so an unset head count reads as 0 rather than null.
     */
    private int companyPersonNum;
    private String companyAddress;
    /** 最大金额 */
    private String bigAmountStr;
    /** 预付款 */
    private String openMoneyStr;
    /** 岗位职责 */
    private String jobDesc;
    /**
     * A flat tag list; each entry carries only a display value, unlike the name-value tags in the
     * list beans.
     */
    private List<TagsBean> tags;
    /** 所属项目，公司发布时为 null */
    private CompanyProjectBean companyProject;
    /** 需要的队伍 */
    private List<TeamWorksBean> teamWorks;
    /** 设备（两级） */
    private List<EquipmentsTreeBean> equipmentsTree;
    /** 材料（两级） */
    private List<MaterialTreeBean> materialTree;

    public int getCompanyId() {
        return companyId;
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

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getBigAmountStr() {
        return bigAmountStr;
    }

    public String getOpenMoneyStr() {
        return openMoneyStr;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Callers reading project fields such as the name or address must null-check this object
     * first.
     */
    public CompanyProjectBean getCompanyProject() {
        return companyProject;
    }

    public List<TeamWorksBean> getTeamWorks() {
        return teamWorks;
    }

    /**
     * The first level of the equipment tree; each entry's getChildren gives the concrete items
     * with their counts.
     */
    public List<EquipmentsTreeBean> getEquipmentsTree() {
        return equipmentsTree;
    }

    public List<MaterialTreeBean> getMaterialTree() {
        return materialTree;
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

    /**
     * 项目信息
     */
    public static class CompanyProjectBean {

        private String projectName;
        private String projectType;
        /** 项目金额（元） */
        private String projectAmount;
        /**
         * The start and end times are kept as strings, so any date parsing, formatting or
         * comparison is left to the caller.
         */
        private String startTime;
        private String endTime;
        private String projectDesc;
        /**
         * Only a name is kept for the address, so there are no coordinates to work with here.
         */
        private ProjectAddressBean projectAddress;
        /** 证明材料图片 */
        private List<ProveDocBean> proveDoc;

        public String getProjectName() {
            return projectName;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getProjectAmount() {
            return projectAmount;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getProjectDesc() {
            return projectDesc;
        }

        public ProjectAddressBean getProjectAddress() {
            return projectAddress;
        }

        public List<ProveDocBean> getProveDoc() {
            return proveDoc;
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
         * 证明材料图片
         */
        public static class ProveDocBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * 需要的队伍
     */
    public static class TeamWorksBean {

        private String teamTypeName;

        public String getTeamTypeName() {
            return teamTypeName;
        }
    }

    /**
     * 设备一级分类
     */
    public static class EquipmentsTreeBean {

        private String categoryName;
        /**
         * The second level: the concrete equipment items under this category.
         */
        private List<ChildrenBeanX> children;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * 设备
         */
        public static class ChildrenBeanX {

            /**
             * Same field name as the parent's, but here it names the individual equipment item.
             */
            private String categoryName;
            /** 台数 */
            private int amount;

            public String getCategoryName() {
                return categoryName;
            }

            /**
             * A plain int, so an unset count reads as 0.
             */
            public int getAmount() {
                return amount;
            }
        }
    }

    /**
     * 材料一级分类
     */
    public static class MaterialTreeBean {

        private String categoryName;
        /**
         * Material leaves carry only a name and no count, unlike the equipment leaves.
         */
        private List<ChildrenBeanXXX> children;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ChildrenBeanXXX> getChildren() {
            return children;
        }

        /**
         * 材料
         */
        public static class ChildrenBeanXXX {

            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
