/*
 * Holds the full detail of one team core member: personal fields plus four lists for titles,
 * certificates, project history and education. Nothing here assigns the fields, so they are filled
 * from outside. The getters hand back the stored references, which lets callers change the lists
 * in place.
 */
package com.beldeno.gys.bean.teamcoremember;

import java.util.List;

/**
 * 团队核心人员详情查询结果
 */
public class TeamCoreMemberQueryResultBean {
    private String personName;
    /**
     * 职位
     */
    private String position;
    /**
     * 性别：0 女，1 男
     */
    private int gender;
    /**
     * age and workYear are ints, so a missing value reads as 0 rather than null.
     */
    private int age;
    /**
     * 学历
     */
    private String degreeStr;
    /**
     * 工作年限
     */
    private int workYear;
    /**
     * Stored as a URL string; nothing here checks or loads it.
     */
    private String photoUrl;
    /**
     * 个人介绍
     */
    private String personDesc;
    /**
     * 专业称号
     */
    private List<ProfessionListBean> professionList;
    /**
     * 资格证书
     */
    private List<QualificationListBean> qualificationList;
    /**
     * 项目经历
     */
    private List<ProjectListBean> projectList;
    /**
     * 教育经历
     */
    private List<EducationListBean> educationList;

    public String getPersonName() {
        return personName;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Returns the raw int code; mapping it to text is left to the caller.
     */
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

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPersonDesc() {
        return personDesc;
    }

    /**
     * May return null when no list was filled, so loop only after a null check.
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
     * 专业称号
     */
    public static class ProfessionListBean {
        /**
         * ProfessionListBean and QualificationListBean both hold a category name and a URL, but
         * they are separate types and cannot be mixed in one typed list.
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
     * 项目经历
     */
    public static class ProjectListBean {
        private String projectName;
        /**
         * Start and end times stay as text; any parsing, ordering or date checks happen outside
         * this class.
         */
        private String startTime;
        private String endTime;
        private String projectDesc;
        /**
         * 个人业绩
         */
        private String projectResult;
        /**
         * 合作单位
         */
        private String companyName;
        /**
         * 证明人
         */
        private String provePerson;
        /**
         * The referee's phone number is kept as a String, so leading zeros and symbols survive.
         */
        private String provePersonPhone;
        /**
         * Free-text tags held as plain strings, unlike the tag beans used elsewhere.
         */
        private List<String> tags;
        /**
         * 证明材料
         */
        private List<ProveFileUrlBean> proveFileUrl;

        public String getProjectName() {
            return projectName;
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

        public String getCompanyName() {
            return companyName;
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

        public List<ProveFileUrlBean> getProveFileUrl() {
            return proveFileUrl;
        }

        /**
         * 证明材料
         */
        public static class ProveFileUrlBean {
            /**
             * Each proof item carries only a URL; the file behind it is not fetched here.
             */
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * 教育经历
     */
    public static class EducationListBean {
        /**
         * These entries have the same fields as TeamIntroResultBean.PersonsBean.EducationListBean
         * but are a distinct class, so a list of one cannot be assigned to the other.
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
