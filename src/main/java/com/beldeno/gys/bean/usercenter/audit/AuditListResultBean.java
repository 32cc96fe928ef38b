/*
 * Holds two separate lists of review records, one for company information and one for team
 * information. Each record gives its id, name, review time and status code, plus the reason given
 * on rejection. The two record types mirror each other but name the reason field differently,
 * refuseReason for companies and failReason for teams, so code reading them cannot swap one for
 * the other.
 */
package com.beldeno.gys.bean.usercenter.audit;

import java.util.List;

/**
 * 审核记录（企业信息审核、队伍信息审核）
 */
public class AuditListResultBean {

    /**
     * Either list is null when the reply omits it, so callers must check both before iterating.
     */
    private List<CompanyInfoCheckVosBean> companyInfoCheckVos;
    private List<TeamInfoCheckVosBean> teamInfoCheckVos;

    public List<CompanyInfoCheckVosBean> getCompanyInfoCheckVos() {
        return companyInfoCheckVos;
    }

    public List<TeamInfoCheckVosBean> getTeamInfoCheckVos() {
        return teamInfoCheckVos;
    }

    /**
     * 企业信息审核记录
     */
    public static class CompanyInfoCheckVosBean {

        private int id;
        private String companyName;
        /**
         * The review time is kept as the text received; nothing in this class parses it.
         */
        private String checkTime;
        /** 审核状态：0-待审核，1-通过，2-驳回 */
        private int checkFlag;
        /** 驳回原因 */
        private String refuseReason;

        public int getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public int getCheckFlag() {
            return checkFlag;
        }

        public String getRefuseReason() {
            return refuseReason;
        }
    }

    /**
     * 队伍信息审核记录
     */
    public static class TeamInfoCheckVosBean {

        private int id;
        private String teamName;
        /**
         * This field also holds text exactly as received and is never turned into a date.
         */
        private String checkTime;
        /** 审核状态：0-待审核，1-通过，2-驳回 */
        private int checkFlag;
        /** 驳回原因 */
        private String failReason;

        public int getId() {
            return id;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public int getCheckFlag() {
            return checkFlag;
        }

        public String getFailReason() {
            return failReason;
        }
    }
}
