package com.beldeno.gys.bean.teaminfo.require.detail;

import java.util.List;

/**
 * 队伍需求（作业）详情结果
 */
public class TeamRequireDetailResultBean {
    private int status;
    /**
     * 所需队伍类别
     */
    private TeamTypeBean teamType;
    /**
     * 工程地址
     */
    private String jobAddress;
    /**
     * 施工年限要求
     */
    private String jobYearStr;
    private int personNum;
    private String bigAmountStr;
    private String openMoneyStr;
    private String jobDesc;
    private List<TagsBean> tags;
    /**
     * 设备要求
     */
    private List<EquipmentsTreeBean> equipmentsTree;
    /**
     * 材料要求
     */
    private List<MaterialTreeBean> materialTree;

    public int getStatus() {
        return status;
    }

    public TeamTypeBean getTeamType() {
        return teamType;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public String getJobYearStr() {
        return jobYearStr;
    }

    public int getPersonNum() {
        return personNum;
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

    public List<EquipmentsTreeBean> getEquipmentsTree() {
        return equipmentsTree;
    }

    public List<MaterialTreeBean> getMaterialTree() {
        return materialTree;
    }

    /**
     * 队伍类别
     */
    public static class TeamTypeBean {
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * 标签
     */
    public static class TagsBean {
        private String val;

        public String getVal() {
            return val;
        }
    }

    /**
     * 设备（一级分类）
     */
    public static class EquipmentsTreeBean {
        /**
         * 分组名（“自带设备要求”），设备页签据此取 children
         */
        private String categoryName;
        private List<ChildrenBeanX> children;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * 设备（二级分类）
         */
        public static class ChildrenBeanX {
            private String categoryName;
            private List<ChildrenBean> children;

            public String getCategoryName() {
                return categoryName;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * 设备（三级分类）
             */
            public static class ChildrenBean {
                private int categoryId;
                private String categoryName;
                private int amount;
                private List<ChildrenBean> children;

                public int getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public int getAmount() {
                    return amount;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }
            }
        }
    }

    /**
     * 材料（一级分类）
     */
    public static class MaterialTreeBean {
        private String categoryName;
        private List<ChildrenBeanXXX> children;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ChildrenBeanXXX> getChildren() {
            return children;
        }

        /**
         * 材料（二级分类）
         */
        public static class ChildrenBeanXXX {
            private String categoryName;
            private List<ChildrenBeanXX> children;

            public String getCategoryName() {
                return categoryName;
            }

            public List<ChildrenBeanXX> getChildren() {
                return children;
            }

            /**
             * 材料（三级分类）
             */
            public static class ChildrenBeanXX {
                private String categoryName;

                public String getCategoryName() {
                    return categoryName;
                }
            }
        }
    }
}
