/*
 * Describes one team as seen by a company: contact data, size, categories, status, service areas,
 * tags, honors, advance funding, documents, core members, past work, projects, equipment and
 * materials. It mirrors TeamIntroResultBean under several different field names, such as
 * teamJobArea, tags, openMoney and otherDoc. It also keeps the provide-materials flag inside
 * materialInfos rather than at top level. Several nested lists reuse TeamIntroResultBean's inner
 * types, so the two classes change together.
 */
package com.beldeno.gys.bean.teaminfo.detail;

import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

/**
 * 队伍详情（企业查看队伍）结果
 */
public class TeamDetailResultBean {
    /**
     * 队伍id
     */
    private int id;
    /**
     * 队伍用户id（聊天用）
     */
    private long userId;
    private String teamName;
    private String avatarUrl;
    /**
     * phone and email are plain strings, with no format check in this class.
     */
    private String phone;
    private String email;
    /**
     * personNum and jobYear are ints, so a missing value reads as 0.
     */
    private int personNum;
    private int jobYear;
    /**
     * 队伍类别
     */
    private List<CategorysBean> categorys;
    /**
     * 队伍类别（页头标签，同 categorys）
     */
    private List<CategorysBean> teamTypes;
    /**
     * 是否已关注：1 已关注，0 未关注
     */
    private int focusFlag;
    /**
     * 队伍状态：-1 暂无空档期，0 正在找业务，其他 见 statusDay
     */
    private int status;
    /**
     * statusDay and statusValue are kept as text beside the int status; nothing here derives them
     * from status or checks that they agree.
     */
    private String statusDay;
    private String statusValue;
    /**
     * 服务地区
     */
    private List<TeamJobAreaBean> teamJobArea;
    /**
     * 团队标签
     */
    private List<TagsBean> tags;
    private String teamDesc;
    /**
     * Each honor pairs a name with a URL.
     */
    private List<HonorsBean> honors;
    /**
     * 垫资
     */
    private OpenMoneyBean openMoney;
    /**
     * 其他资料
     */
    private List<OtherDocBean> otherDoc;
    /**
     * 核心成员
     */
    private List<PersonsBean> persons;
    /**
     * teamWorks, teamProjects and teamEquipments are null unless filled, and their getters return
     * the stored list itself.
     */
    private List<TeamWorksBean> teamWorks;
    private List<TeamProjectsBean> teamProjects;
    private List<TeamEquipmentsBean> teamEquipments;
    /**
     * 自供材料
     */
    private MaterialInfosBeanX materialInfos;

    public int getId() {
        return id;
    }

    /**
     * Returned as long while the team id is int. An int widens to long silently, but going back
     * needs a cast that can drop high bits.
     */
    public long getUserId() {
        return userId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public int getPersonNum() {
        return personNum;
    }

    public int getJobYear() {
        return jobYear;
    }

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    /**
     * Passed through unchanged; nothing here limits it to the 1 and 0 described on the field.
     */
    public int getFocusFlag() {
        return focusFlag;
    }

    /**
     * Only -1 and 0 have fixed meanings, and nothing here enforces the range; for another value
     * such as 3, the display text comes from statusDay.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusDay() {
        return statusDay;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public List<TeamJobAreaBean> getTeamJobArea() {
        return teamJobArea;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public List<HonorsBean> getHonors() {
        return honors;
    }

    public OpenMoneyBean getOpenMoney() {
        return openMoney;
    }

    public List<OtherDocBean> getOtherDoc() {
        return otherDoc;
    }

    public List<PersonsBean> getPersons() {
        return persons;
    }

    public List<TeamWorksBean> getTeamWorks() {
        return teamWorks;
    }

    public List<TeamProjectsBean> getTeamProjects() {
        return teamProjects;
    }

    public List<TeamEquipmentsBean> getTeamEquipments() {
        return teamEquipments;
    }

    public MaterialInfosBeanX getMaterialInfos() {
        return materialInfos;
    }

    /**
     * 队伍类别
     */
    public static class CategorysBean {
        /**
         * The same single-field type is used for both categorys and teamTypes.
         */
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * 服务地区（省/市/区）
     */
    public static class TeamJobAreaBean {
        /**
         * Province, city and area names arrive as separate strings; joining them for display is up
         * to the caller.
         */
        private String provinceName;
        private String cityName;
        private String areaName;

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }
    }

    /**
     * 团队标签
     */
    public static class TagsBean {
        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }

    /**
     * 团队荣誉
     */
    public static class HonorsBean {
        private String honorName;
        private String honorUrl;

        public String getHonorName() {
            return honorName;
        }

        public String getHonorUrl() {
            return honorUrl;
        }
    }

    /**
     * 垫资：isOpenMoney 0 否，1 是；categoryName 垫资范围
     */
    public static class OpenMoneyBean {
        /**
         * An int flag rather than a boolean, so an unset value reads as 0.
         */
        private int isOpenMoney;
        private String categoryName;

        public int getIsOpenMoney() {
            return isOpenMoney;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * 其他资料
     */
    public static class OtherDocBean {
        /**
         * Each document is only a URL string.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * 核心成员
     */
    public static class PersonsBean {
        private int id;
        private String personName;
        private String position;
        private String photoUrl;
        /**
         * 成员详情，页签按 TeamIntroResultBean 读取
         */
        private int gender;
        private int age;
        private String degreeStr;
        private int workYear;
        private String personDesc;
        /**
         * These list element types belong to TeamIntroResultBean.PersonsBean, so changing those
         * inner classes also changes what this bean holds.
         */
        private List<TeamIntroResultBean.PersonsBean.ProfessionListBean> professionList;
        private List<TeamIntroResultBean.PersonsBean.QualificationListBean> qualificationList;
        private List<TeamIntroResultBean.PersonsBean.ProjectListBean> projectList;
        private List<TeamIntroResultBean.PersonsBean.EducationListBean> educationList;

        public int getId() {
            return id;
        }

        public String getPersonName() {
            return personName;
        }

        public String getPosition() {
            return position;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }

    /**
     * 合作过的队伍类型
     */
    public static class TeamWorksBean {
        /**
         * Each entry pairs a team type name with its headcount.
         */
        private String teamTypeName;
        private int teamPersonNum;

        public String getTeamTypeName() {
            return teamTypeName;
        }

        public int getTeamPersonNum() {
            return teamPersonNum;
        }
    }

    /**
     * 项目经历
     */
    public static class TeamProjectsBean {
        /**
         * The project fields mirror TeamIntroResultBean.TeamProjectsBean one for one, but this is
         * a separate class.
         */
        private String projectName;
        /**
         * 合作单位
         */
        private String companyName;
        private String startTime;
        private String endTime;
        private String projectDesc;
        private String projectResult;
        private String provePerson;
        private String provePersonPhone;
        private List<String> tags;
        /**
         * projectTypes reuses TeamIntroResultBean's ProjectTypesBean, while proof files use the
         * local ProveFileUrlBeanX.
         */
        private List<TeamIntroResultBean.TeamProjectsBean.ProjectTypesBean> projectTypes;
        /**
         * 证明材料
         */
        private List<ProveFileUrlBeanX> proveFileUrl;

        public String getProjectName() {
            return projectName;
        }

        public String getCompanyName() {
            return companyName;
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

        public String getProjectResult() {
            return projectResult;
        }

        public String getProvePerson() {
            return provePerson;
        }

        public String getProvePersonPhone() {
            return provePersonPhone;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<ProveFileUrlBeanX> getProveFileUrl() {
            return proveFileUrl;
        }

        /**
         * 证明材料
         */
        public static class ProveFileUrlBeanX {
            /**
             * The URL field is named fileUrl here, not url as in OtherDocBean, so whatever fills
             * it must use this name.
             */
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }

    /**
     * 设备（一级分类）
     */
    public static class TeamEquipmentsBean {
        private String categoryName;
        /**
         * Top level of the equipment tree; each child is a ChildrenBeanXXX.
         */
        private List<ChildrenBeanXXX> children;

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * Returns the stored list or null; check it before walking child names.
         */
        public List<ChildrenBeanXXX> getChildren() {
            return children;
        }

        /**
         * 设备（二级分类）
         */
        public static class ChildrenBeanXXX {
            /**
             * 设备分类id；children 为该分类下的设备型号（同一结构），设备页签按 TeamIntroResultBean 读取
             */
            private int categoryId;
            /**
             * The self-typed children list makes the tree open-ended: a category can hold models,
             * which can hold further entries of the same class at any depth.
             */
            private List<ChildrenBeanXXX> children;
            private String categoryName;
            private String modelNo;
            /**
             * useYear and amount are ints, so an unset value reads as 0.
             */
            private int useYear;
            private int amount;

            public String getCategoryName() {
                return categoryName;
            }

            public String getModelNo() {
                return modelNo;
            }

            public int getUseYear() {
                return useYear;
            }

            public int getAmount() {
                return amount;
            }
        }
    }

    /**
     * 自供材料
     */
    public static class MaterialInfosBeanX {
        /**
         * 是否自供材料：0 否，1 是
         */
        private int isProvideMaterials;
        /**
         * The tree here has two levels: first-level material categories, each with second-level
         * names. TeamIntroResultBean's version goes one level deeper.
         */
        private List<MaterialInfosBean> materialInfos;

        /**
         * This int flag is read alongside the list. A 0 flag can still come with a non-null list,
         * since nothing here ties the two together.
         */
        public int getIsProvideMaterials() {
            return isProvideMaterials;
        }

        public List<MaterialInfosBean> getMaterialInfos() {
            return materialInfos;
        }

        /**
         * 材料（一级分类）
         */
        public static class MaterialInfosBean {
            private String categoryName;
            private List<ChildrenBeanX> children;

            public String getCategoryName() {
                return categoryName;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            /**
             * 材料（二级分类）
             */
            public static class ChildrenBeanX {
                /**
                 * Leaf of the material tree here, holding only a name.
                 */
                private String categoryName;

                public String getCategoryName() {
                    return categoryName;
                }
            }
        }
    }
}
