/*
 * Describes the user's own team: identity and contact, size, categories, status, service areas,
 * tags, description, honors, advance funding, files, core members, past work, projects, equipment
 * and materials. An id of 0 marks that no team information exists yet. TeamDetailResultBean reuses
 * several of these inner types. The only mutable parts are PersonsBean's selection flag and the
 * setters on the equipment tree.
 */
package com.beldeno.gys.bean.teaminfo.intro;

import java.util.List;

/**
 * 团队详情（本人团队介绍）查询结果
 */
public class TeamIntroResultBean {
    /**
     * 团队id，0 表示尚无团队信息
     */
    private int id;
    private String teamName;
    private String avatarUrl;
    /**
     * phone and email are plain text fields; nothing here validates their format.
     */
    private String phone;
    private String email;
    /**
     * 队伍规模
     */
    private int personNum;
    /**
     * 施工年限
     */
    private int jobYear;
    /**
     * 队伍类别
     */
    private List<CategorysBean> categorys;
    /**
     * 队伍类别
     */
    private List<TeamTypesBean> teamTypes;
    /**
     * 队伍状态：-1 暂无空档期，0 正在找业务，其他 见 statusDay
     */
    private int status;
    /**
     * Text used for statuses other than -1 and 0; nothing here checks that it is set when needed.
     */
    private String statusDay;
    /**
     * 服务地区
     */
    private List<JobAreasBean> jobAreas;
    /**
     * 团队标签
     */
    private List<TeamTagsBean> teamTags;
    /**
     * 团队简介
     */
    private String teamDesc;
    /**
     * 团队荣誉
     */
    private List<HonorsBean> honors;
    /**
     * 垫资
     */
    private TeamOpenMoneyBean teamOpenMoney;
    /**
     * 其他资料
     */
    private List<TeamFilesBean> teamFiles;
    /**
     * 核心成员
     */
    private List<PersonsBean> persons;
    /**
     * Null unless filled; each entry pairs a team type name with a headcount.
     */
    private List<TeamWorksBean> teamWorks;
    /**
     * 项目经历
     */
    private List<TeamProjectsBean> teamProjects;
    /**
     * 主要施工设备
     */
    private List<TeamEquipmentsBean> teamEquipments;
    /**
     * 是否自供材料：0 否，1 是
     */
    private int isProvideMaterials;
    /**
     * 自供材料
     */
    private MaterialInfosBeanX materialInfos;

    /**
     * Reads 0 both when no team exists and when nothing filled the bean, so those two cases look
     * the same here.
     */
    public int getId() {
        return id;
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
     * teamTypes holds category names in its own TeamTypesBean type, separate from categorys though
     * the shape matches; TeamDetailResultBean uses CategorysBean for both.
     */
    public List<TeamTypesBean> getTeamTypes() {
        return teamTypes;
    }

    /**
     * Raw status code; values other than -1 and 0 are not checked here and are shown through
     * statusDay.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusDay() {
        return statusDay;
    }

    /**
     * jobAreas here corresponds to teamJobArea in TeamDetailResultBean; each entry splits
     * province, city and area into separate names.
     */
    public List<JobAreasBean> getJobAreas() {
        return jobAreas;
    }

    /**
     * teamTags here corresponds to tags in TeamDetailResultBean.
     */
    public List<TeamTagsBean> getTeamTags() {
        return teamTags;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public List<HonorsBean> getHonors() {
        return honors;
    }

    /**
     * teamOpenMoney corresponds to openMoney in TeamDetailResultBean; its isOpenMoney is an int
     * flag that reads 0 when unset.
     */
    public TeamOpenMoneyBean getTeamOpenMoney() {
        return teamOpenMoney;
    }

    /**
     * teamFiles corresponds to otherDoc in TeamDetailResultBean; each entry is just a URL.
     */
    public List<TeamFilesBean> getTeamFiles() {
        return teamFiles;
    }

    /**
     * Returns the stored list, so a setSelected call on an element is visible to every holder of
     * this bean.
     */
    public List<PersonsBean> getPersons() {
        return persons;
    }

    public List<TeamWorksBean> getTeamWorks() {
        return teamWorks;
    }

    public List<TeamProjectsBean> getTeamProjects() {
        return teamProjects;
    }

    /**
     * Returns the live list, so setter changes on its nodes show up in this bean too.
     */
    public List<TeamEquipmentsBean> getTeamEquipments() {
        return teamEquipments;
    }

    /**
     * This is a top-level flag here, whereas TeamDetailResultBean keeps it inside its
     * materialInfos object.
     */
    public int getIsProvideMaterials() {
        return isProvideMaterials;
    }

    public MaterialInfosBeanX getMaterialInfos() {
        return materialInfos;
    }

    /**
     * 队伍类别
     */
    public static class CategorysBean {
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * 队伍类别
     */
    public static class TeamTypesBean {
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * 服务地区（省/市/区）
     */
    public static class JobAreasBean {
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
    public static class TeamTagsBean {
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
    public static class TeamOpenMoneyBean {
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
    public static class TeamFilesBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * 核心成员
     */
    public static class PersonsBean {
        /**
         * id identifies the member and is separate from the outer team id.
         */
        private int id;
        private String personName;
        private String photoUrl;
        private String position;
        /**
         * 性别：0 男，1 女
         */
        private int gender;
        /**
         * age and workYear are ints, so missing values read as 0.
         */
        private int age;
        /**
         * 学历
         */
        private String degreeStr;
        /**
         * 行业经验（年）
         */
        private int workYear;
        /**
         * 个人优势
         */
        private String personDesc;
        /**
         * 界面选中状态
         */
        private boolean selected;
        /**
         * 专业职称
         */
        private List<ProfessionListBean> professionList;
        /**
         * 资格证书
         */
        private List<QualificationListBean> qualificationList;
        /**
         * 主营项目
         */
        private List<ProjectListBean> projectList;
        /**
         * 教育背景
         */
        private List<EducationListBean> educationList;

        public int getId() {
            return id;
        }

        public String getPersonName() {
            return personName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getPosition() {
            return position;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        public int getWorkYear() {
            return workYear;
        }

        public String getPersonDesc() {
            return personDesc;
        }

        /**
         * A freshly built bean reads false here until setSelected is called.
         */
        public boolean isSelected() {
            return selected;
        }

        /**
         * The only setter in PersonsBean, so selection is the one thing callers change after the
         * bean is filled.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * The member lists may be null, so guard before looping.
         */
        public List<ProfessionListBean> getProfessionList() {
            return professionList;
        }

        public List<QualificationListBean> getQualificationList() {
            return qualificationList;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public List<EducationListBean> getEducationList() {
            return educationList;
        }

        /**
         * 专业职称
         */
        public static class ProfessionListBean {
            /**
             * Title and certificate entries share the name-plus-URL shape but are separate
             * classes.
             */
            private String categoryName;
            private String url;

            public String getCategoryName() {
                return categoryName;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * 资格证书
         */
        public static class QualificationListBean {
            private String categoryName;
            private String url;

            public String getCategoryName() {
                return categoryName;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * 主营项目
         */
        public static class ProjectListBean {
            /**
             * Project entries here hold only a project name and a position name, far fewer fields
             * than the project history beans elsewhere.
             */
            private String projectName;
            private String positionName;

            public String getProjectName() {
                return projectName;
            }

            public String getPositionName() {
                return positionName;
            }
        }

        /**
         * 教育背景
         */
        public static class EducationListBean {
            /**
             * Same fields as the education bean in TeamCoreMemberQueryResultBean, but a distinct
             * class; dates stay as text.
             */
            private String schoolName;
            private String startTime;
            private String endTime;
            private String degreeStr;
            private String professionName;
            /**
             * 在校经历
             */
            private String experience;

            public String getSchoolName() {
                return schoolName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getDegreeStr() {
                return degreeStr;
            }

            public String getProfessionName() {
                return professionName;
            }

            public String getExperience() {
                return experience;
            }
        }
    }

    /**
     * 合作过的队伍类型
     */
    public static class TeamWorksBean {
        /**
         * Each entry pairs a team type name with a headcount int that reads 0 when unset.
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
        /**
         * tags are plain strings, while projectTypes wraps each category name in a
         * ProjectTypesBean.
         */
        private List<String> tags;
        /**
         * ProjectTypesBean is also the element type of
         * TeamDetailResultBean.TeamProjectsBean.projectTypes, so editing it affects both.
         */
        private List<ProjectTypesBean> projectTypes;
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

        public List<ProjectTypesBean> getProjectTypes() {
            return projectTypes;
        }

        public List<ProveFileUrlBeanX> getProveFileUrl() {
            return proveFileUrl;
        }

        /**
         * 项目类别
         */
        public static class ProjectTypesBean {
            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }
        }

        /**
         * 证明材料
         */
        public static class ProveFileUrlBeanX {
            /**
             * fileUrl, not url, is the field name whatever fills this bean must use.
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
        /**
         * Top of a tree that runs from TeamEquipmentsBean to ChildrenBeanXXX, then to
         * ChildrenBeanXX nested to any depth.
         */
        private String categoryName;
        private List<ChildrenBeanXXX> children;

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * These setters let callers rename or replace the level below after loading; setChildren
         * stores the given list reference, not a copy.
         */
        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<ChildrenBeanXXX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanXXX> children) {
            this.children = children;
        }

        /**
         * 设备（二级分类）
         */
        public static class ChildrenBeanXXX {
            /**
             * categoryId identifies this second-level node; its fields are read through getters
             * but have no setters at this level.
             */
            private int categoryId;
            private String categoryName;
            private String modelNo;
            private int useYear;
            private int amount;
            /**
             * Children use ChildrenBeanXX, which itself holds a list of ChildrenBeanXX, so depth
             * below this point has no fixed limit.
             */
            private List<ChildrenBeanXX> children;

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getModelNo() {
                return modelNo;
            }

            public int getUseYear() {
                return useYear;
            }

            /**
             * amount and useYear are ints, so they read 0 when unset.
             */
            public int getAmount() {
                return amount;
            }

            public List<ChildrenBeanXX> getChildren() {
                return children;
            }

            /**
             * 设备型号
             */
            public static class ChildrenBeanXX {
                /**
                 * Same fields as ChildrenBeanXXX, plus setters for name and children so a caller
                 * can relabel or rebuild these nodes.
                 */
                private int categoryId;
                private String categoryName;
                private String modelNo;
                private int useYear;
                private int amount;
                private List<ChildrenBeanXX> children;

                public int getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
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

                public List<ChildrenBeanXX> getChildren() {
                    return children;
                }

                /**
                 * Stores the given reference; passing null removes the subtree, and a cycle among
                 * the lists would make any recursive walk loop forever.
                 */
                public void setChildren(List<ChildrenBeanXX> children) {
                    this.children = children;
                }
            }
        }
    }

    /**
     * 自供材料
     */
    public static class MaterialInfosBeanX {
        /**
         * Unlike TeamDetailResultBean's version, this wrapper has no provide-materials flag; that
         * flag is the top-level isProvideMaterials.
         */
        private List<MaterialInfosBean> materialInfos;

        public List<MaterialInfosBean> getMaterialInfos() {
            return materialInfos;
        }

        /**
         * 材料（一级分类）
         */
        public static class MaterialInfosBean {
            private String categoryName;
            /**
             * The material tree has three levels, MaterialInfosBean, ChildrenBeanX and
             * ChildrenBean, with names at each level and no ids.
             */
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
                private String categoryName;
                /**
                 * Third level; it is null unless filled, so check it before iterating.
                 */
                private List<ChildrenBean> children;

                public String getCategoryName() {
                    return categoryName;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                /**
                 * 材料（三级分类）
                 */
                public static class ChildrenBean {
                    /**
                     * Leaf of the material tree, holding only a name.
                     */
                    private String categoryName;

                    public String getCategoryName() {
                        return categoryName;
                    }
                }
            }
        }
    }
}
