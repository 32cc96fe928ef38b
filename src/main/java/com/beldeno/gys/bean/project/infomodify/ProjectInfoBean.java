package com.beldeno.gys.bean.project.infomodify;

import java.io.Serializable;
import java.util.List;

/**
 * 项目信息（新增/编辑/发布请求，也是项目查询结果）
 */
public class ProjectInfoBean implements Serializable {
    /**
     * 项目id，新增为0
     */
    private int id;
    private String projectName;
    /**
     * 开工时间 yyyy-MM
     */
    private String startTime;
    /**
     * 完工时间 yyyy-MM
     */
    private String endTime;
    /**
     * 技术等级
     */
    private ArtLevelBean artLevel;
    /**
     * 工程类别
     */
    private List<ProjectTypeBean> projectType;
    /**
     * 项目金额
     */
    private long projectAmount;
    /**
     * 工程地址
     */
    private ProjectAddressBean projectAddress;
    /**
     * 企业地址
     */
    private CompanyAddressBean companyAddress;
    /**
     * 项目概况
     */
    private String projectDesc;
    /**
     * 项目图片
     */
    private List<ProveDocBean> proveDoc;
    private int status;
    private String created;
    /**
     * 招募中的队伍需求
     */
    private List<WorkInfoListVosBean> workInfoListVos;
    /**
     * 已停招的队伍需求
     */
    private List<StopWorkListVosBean> stopWorkListVos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ArtLevelBean getArtLevel() {
        return artLevel;
    }

    public void setArtLevel(ArtLevelBean artLevel) {
        this.artLevel = artLevel;
    }

    public List<ProjectTypeBean> getProjectType() {
        return projectType;
    }

    public void setProjectType(List<ProjectTypeBean> projectType) {
        this.projectType = projectType;
    }

    public long getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(long projectAmount) {
        this.projectAmount = projectAmount;
    }

    public ProjectAddressBean getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(ProjectAddressBean projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setCompanyAddress(CompanyAddressBean companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getProjectDesc() {
        return projectDesc;
    }

    public void setProjectDesc(String projectDesc) {
        this.projectDesc = projectDesc;
    }

    public List<ProveDocBean> getProveDoc() {
        return proveDoc;
    }

    public void setProveDoc(List<ProveDocBean> proveDoc) {
        this.proveDoc = proveDoc;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated() {
        return created;
    }

    public List<WorkInfoListVosBean> getWorkInfoListVos() {
        return workInfoListVos;
    }

    public void setWorkInfoListVos(List<WorkInfoListVosBean> workInfoListVos) {
        this.workInfoListVos = workInfoListVos;
    }

    public List<StopWorkListVosBean> getStopWorkListVos() {
        return stopWorkListVos;
    }

    /**
     * 技术等级
     */
    public static class ArtLevelBean implements Serializable {
        private int id;
        private String artLevelStr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getArtLevelStr() {
            return artLevelStr;
        }

        public void setArtLevelStr(String artLevelStr) {
            this.artLevelStr = artLevelStr;
        }
    }

    /**
     * 工程类别
     */
    public static class ProjectTypeBean implements Serializable {
        private int categoryId;
        private String categoryName;
        private int parentId;

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }

    /**
     * 工程地址：cityIds 省/市[/区] id，name 显示名
     */
    public static class ProjectAddressBean implements Serializable {
        private List<Integer> cityIds;
        private String name;

        public void setCityIds(List<Integer> cityIds) {
            this.cityIds = cityIds;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 企业地址：cityIds 省/市[/区] id，name 显示名
     */
    public static class CompanyAddressBean implements Serializable {
        private List<Integer> cityIds;
        private String name;

        public void setCityIds(List<Integer> cityIds) {
            this.cityIds = cityIds;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 项目图片
     */
    public static class ProveDocBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 项目下的队伍需求（发布的作业）
     */
    public static class WorkInfoListVosBean implements Serializable {
        /**
         * 队伍需求id，新增前为0
         */
        private int id;
        private int projectId;
        private String teamName;
        private TeamTypeBean teamType;
        /**
         * 施工经验（分类id），-1 不限
         */
        private Integer jobYear;
        private String jobYearStr;
        /**
         * 过往项目金额（分类id），-1 不限
         */
        private Integer bigAmount;
        private String bigAmountStr;
        /**
         * 垫资范围（分类id），-1 不限
         */
        private Integer openMoney;
        private String openMoneyStr;
        /**
         * 队伍规模
         */
        private int personNum;
        private String jobDesc;
        private List<EquipmentsTreeBean> equipmentsTree;
        private List<MaterialTreeBean> materialTree;
        /**
         * 设备（平铺），提交前置空
         */
        private List<Object> equipments;
        /**
         * 材料（平铺），提交前置空
         */
        private List<Object> materials;
        private List<TagsBean> tags;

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

        public String getTeamName() {
            return teamName;
        }

        public TeamTypeBean getTeamType() {
            return teamType;
        }

        public void setTeamType(TeamTypeBean teamType) {
            this.teamType = teamType;
        }

        /**
         * 未设置（null）时按 -1（不限）返回
         */
        public Integer getJobYear() {
            return jobYear == null ? -1 : jobYear;
        }

        public void setJobYear(Integer jobYear) {
            this.jobYear = jobYear;
        }

        public String getJobYearStr() {
            return jobYearStr;
        }

        public void setJobYearStr(String jobYearStr) {
            this.jobYearStr = jobYearStr;
        }

        /**
         * 未设置（null）时按 -1（不限）返回
         */
        public Integer getBigAmount() {
            return bigAmount == null ? -1 : bigAmount;
        }

        public void setBigAmount(Integer bigAmount) {
            this.bigAmount = bigAmount;
        }

        public String getBigAmountStr() {
            return bigAmountStr;
        }

        public void setBigAmountStr(String bigAmountStr) {
            this.bigAmountStr = bigAmountStr;
        }

        /**
         * 未设置（null）时按 -1（不限）返回
         */
        public Integer getOpenMoney() {
            return openMoney == null ? -1 : openMoney;
        }

        public void setOpenMoney(Integer openMoney) {
            this.openMoney = openMoney;
        }

        public String getOpenMoneyStr() {
            return openMoneyStr;
        }

        public void setOpenMoneyStr(String openMoneyStr) {
            this.openMoneyStr = openMoneyStr;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public String getJobDesc() {
            return jobDesc;
        }

        public void setJobDesc(String jobDesc) {
            this.jobDesc = jobDesc;
        }

        public List<EquipmentsTreeBean> getEquipmentsTree() {
            return equipmentsTree;
        }

        public void setEquipmentsTree(List<EquipmentsTreeBean> equipmentsTree) {
            this.equipmentsTree = equipmentsTree;
        }

        public List<MaterialTreeBean> getMaterialTree() {
            return materialTree;
        }

        public void setMaterialTree(List<MaterialTreeBean> materialTree) {
            this.materialTree = materialTree;
        }

        public void setEquipments(List<Object> equipments) {
            this.equipments = equipments;
        }

        public void setMaterials(List<Object> materials) {
            this.materials = materials;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * 自带设备（一级分类），children 为二级设备
         */
        public static class EquipmentsTreeBean implements Serializable {
            private int categoryId;
            private String categoryName;
            private int parentId;
            private int level;
            private List<ChildrenBeanX> children;

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            /**
             * 设备（二级分类）：amount 数量
             */
            public static class ChildrenBeanX implements Serializable {
                private int categoryId;
                private String categoryName;
                private int parentId;
                private int level;
                private Integer amount;
                /**
                 * 队伍要求详情的“自带设备要求”分组下，一级分类的设备（同一结构），设备页签读取
                 */
                private List<ChildrenBeanX> children;

                public int getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public Integer getAmount() {
                    return amount;
                }

                public void setAmount(Integer amount) {
                    this.amount = amount;
                }
            }
        }

        /**
         * 自供材料（一级分类），children 为二级材料
         */
        public static class MaterialTreeBean implements Serializable {
            private int categoryId;
            private String categoryName;
            private int parentId;
            private int level;
            private List<ChildrenBeanXXX> children;

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public List<ChildrenBeanXXX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanXXX> children) {
                this.children = children;
            }

            /**
             * 材料（二级分类）
             */
            public static class ChildrenBeanXXX implements Serializable {
                private int categoryId;
                private String categoryName;
                private int parentId;
                private int level;

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setLevel(int level) {
                    this.level = level;
                }
            }
        }

        /**
         * 标签：name 名称，val 值
         */
        public static class TagsBean implements Serializable {
            private String name;
            private String val;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }

        /**
         * 所需队伍类别
         */
        public static class TeamTypeBean implements Serializable {
            private int categoryId;
            private String categoryName;
            private int parentId;

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }
        }
    }

    /**
     * 已停招的队伍需求
     */
    public static class StopWorkListVosBean implements Serializable {
        private int id;
        private String teamName;
        private TeamTypeBean teamType;
        private List<TagsBean> tags;

        public int getId() {
            return id;
        }

        public String getTeamName() {
            return teamName;
        }

        public TeamTypeBean getTeamType() {
            return teamType;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 标签
         */
        public static class TagsBean implements Serializable {
            private String name;
            private String val;

            public String getName() {
                return name;
            }

            public String getVal() {
                return val;
            }
        }

        /**
         * 队伍类别
         */
        public static class TeamTypeBean implements Serializable {
            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
