/*
 * One page of teams cooperated with; each record's int team id is the same type that
 * TeamCooperationProjectListRequestBean takes.
 */
package com.beldeno.gys.bean.messagev2.team;

import java.util.List;

/**
 * 合作过的队伍列表（分页）
 */
public class TeamCooperationListResultBean {

    /**
     * Null when absent.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 合作过的队伍
     */
    public static class RecordsBean {

        /**
         * Zero when absent, as with any unset int.
         */
        private int teamId;
        private String teamName;
        private String avatarUrl;
        private int personNum;
        /**
         * Zero when absent.
         */
        private int jobYear;

        public int getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getPersonNum() {
            return personNum;
        }

        public int getJobYear() {
            return jobYear;
        }
    }
}
