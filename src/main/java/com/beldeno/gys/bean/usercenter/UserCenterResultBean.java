/*
 * Holds the user center profile for both the company and the team: names, avatar URLs, review and
 * display flags for each side, the team's status and the areas the team takes work in. Every field
 * has only a getter, so its values come only from deserializing the reply.
 */
package com.beldeno.gys.bean.usercenter;

import java.util.List;

/**
 * 用户中心信息
 */
public class UserCenterResultBean {

    private String companyName;
    private String teamName;
    private String companyAvatarUrl;
    private String teamAvatarUrl;
    /** 企业信息审核标识 */
    private int companyCheckFlag;
    /** 队伍信息审核标识 */
    private int teamCheckFlag;
    /** 企业展示标识 */
    private int companyShowFlag;
    /** 队伍展示标识 */
    private int teamShowFlag;
    /** 队伍状态，-1..3 */
    private int teamStatus;
    /** 队伍承接区域 */
    private List<JobAreasBean> jobAreas;

    public String getCompanyName() {
        return companyName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getCompanyAvatarUrl() {
        return companyAvatarUrl;
    }

    public String getTeamAvatarUrl() {
        return teamAvatarUrl;
    }

    public int getCompanyCheckFlag() {
        return companyCheckFlag;
    }

    public int getTeamCheckFlag() {
        return teamCheckFlag;
    }

    public int getCompanyShowFlag() {
        return companyShowFlag;
    }

    public int getTeamShowFlag() {
        return teamShowFlag;
    }

    /**
     * Returns the stored int as is; nothing in this class checks that it lies within -1 to 3.
     */
    public int getTeamStatus() {
        return teamStatus;
    }

    /**
     * This is null when the reply has no area list; each entry gives province, city and area names
     * only.
     */
    public List<JobAreasBean> getJobAreas() {
        return jobAreas;
    }

    /**
     * 承接区域
     */
    public static class JobAreasBean {

        /**
         * Only names are kept here; the province, city and area ids that UpdateTeamAreaRequestBean
         * sends do not appear in this reply.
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
}
