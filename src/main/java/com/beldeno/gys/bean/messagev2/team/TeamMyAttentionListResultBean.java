/*
 * One page of followed teams. Each record has a team id, name and avatar, a list of type names as
 * plain strings, head count, working years and value-only tags.
 */
package com.beldeno.gys.bean.messagev2.team;

import java.util.List;

/**
 * 我关注的队伍列表（分页）
 */
public class TeamMyAttentionListResultBean {

    /**
     * Null when absent.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 关注的队伍
     */
    public static class RecordsBean {

        /** 队伍 id */
        private int id;
        private String teamName;
        private String avatarUrl;
        /** 队伍类型名称 */
        private List<String> teamTypeName;
        /**
         * Zero when absent, as with jobYear.
         */
        private int personNum;
        private int jobYear;
        /**
         * Each tag holds only a value string, with no name.
         */
        private List<TagListBean> tagList;

        public int getId() {
            return id;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * Returns the list as stored; null when absent.
         */
        public List<String> getTeamTypeName() {
            return teamTypeName;
        }

        public int getPersonNum() {
            return personNum;
        }

        public int getJobYear() {
            return jobYear;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        /**
         * 队伍标签
         */
        public static class TagListBean {

            private String val;

            public String getVal() {
                return val;
            }
        }
    }
}
