/*
 * Read-only holder for one project's detail: project facts, the publishing company, the follow
 * state and two lists of team requirements. Every field is private with only a getter and there is
 * no constructor besides the default, so values can reach it only through reflection-based
 * mapping. The nested static types mirror the nested objects of the response. MyListBean and
 * OtherWorkListBean have the same shape but are separate types, so code that renders both lists
 * has to handle each type on its own.
 */
package com.beldeno.gys.bean.project.detail;

import java.util.List;

/**
 * 项目详情结果
 */
public class ProjectDetailResultBean {
    private String projectName;
    /**
     * 工程类别
     */
    private List<ProjectTypeBean> projectType;
    /**
     * 工程地址
     */
    private ProjectAddressBean projectAddress;
    /**
     * 发布时间
     */
    private String created;
    /**
     * 技术等级
     */
    private String artLevelStr;
    /**
     * Start and end times are kept as received, as strings; nothing here parses them or checks
     * that start comes before end.
     */
    private String startTime;
    private String endTime;
    /**
     * 项目金额（元）
     */
    private long projectAmount;
    private String projectDesc;
    /**
     * 项目图片
     */
    private List<ProveDocBean> proveDoc;
    /**
     * companyId is a primitive int, so a missing value shows up as 0, not null, and callers cannot
     * tell absence from an id of 0.
     */
    private int companyId;
    private String companyName;
    private String companyAddress;
    /**
     * 企业头像
     */
    private String avatarUrl;
    /**
     * 企业资质
     */
    private List<String> companyAptitudeStr;
    /**
     * 发布者用户id（聊天用）
     */
    private long userId;
    /**
     * 是否已关注：1 已关注，0 未关注
     */
    private int subFlag;
    /**
     * 适合我的队伍需求
     */
    private List<MyListBean> myList;
    /**
     * 其他队伍需求
     */
    private List<OtherWorkListBean> otherWorkList;

    public String getProjectName() {
        return projectName;
    }

    public List<ProjectTypeBean> getProjectType() {
        return projectType;
    }

    public ProjectAddressBean getProjectAddress() {
        return projectAddress;
    }

    public String getCreated() {
        return created;
    }

    public String getArtLevelStr() {
        return artLevelStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returned as a long, so amounts above the int range still fit; if the response leaves it out,
     * the field keeps the primitive default 0.
     */
    public long getProjectAmount() {
        return projectAmount;
    }

    public String getProjectDesc() {
        return projectDesc;
    }

    public List<ProveDocBean> getProveDoc() {
        return proveDoc;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public List<String> getCompanyAptitudeStr() {
        return companyAptitudeStr;
    }

    /**
     * Primitive long: a response without a publisher id yields 0.
     */
    public long getUserId() {
        return userId;
    }

    /**
     * Primitive int, so an omitted flag reads as 0, which by the field's own convention means not
     * followed.
     */
    public int getSubFlag() {
        return subFlag;
    }

    /**
     * May be null when the response omits the list; the getter hands back the stored list itself,
     * so changes made by the caller affect this bean.
     */
    public List<MyListBean> getMyList() {
        return myList;
    }

    public List<OtherWorkListBean> getOtherWorkList() {
        return otherWorkList;
    }

    /**
     * 工程类别
     */
    public static class ProjectTypeBean {
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * 工程地址
     */
    public static class ProjectAddressBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * 项目图片
     */
    public static class ProveDocBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * 队伍需求
     */
    public static class MyListBean {
        /**
         * Requirement id; 0 when absent.
         */
        private int id;
        private TeamTypeBean teamType;
        private List<TagsBean> tags;

        public int getId() {
            return id;
        }

        public TeamTypeBean getTeamType() {
            return teamType;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 所需队伍类别
         */
        public static class TeamTypeBean {
            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }
        }

        /**
         * 标签：name 名称，val 值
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

    /**
     * 队伍需求
     */
    public static class OtherWorkListBean {
        /**
         * Same fields as MyListBean under distinct type names, so a method taking MyListBean
         * cannot accept these without conversion.
         */
        private int id;
        private TeamTypeBeanX teamType;
        private List<TagsBeanX> tags;

        public int getId() {
            return id;
        }

        public TeamTypeBeanX getTeamType() {
            return teamType;
        }

        public List<TagsBeanX> getTags() {
            return tags;
        }

        /**
         * 所需队伍类别
         */
        public static class TeamTypeBeanX {
            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }
        }

        /**
         * 标签：name 名称，val 值
         */
        public static class TagsBeanX {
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
