/*
 * Holds one page of the full team list. total is an overall count, and records holds the teams on
 * this page. Each record carries display data for one team: category names as plain strings and
 * tags as TagListBean objects whose text is in val. No setters exist at any level, so values
 * arrive only through field population, and readers use the getters.
 */
package com.beldeno.gys.bean.teaminfo.lookteam;

import java.util.List;

/**
 * 全部队伍列表结果（分页）
 */
public class TeamAllListResultBean {
    /**
     * Plain int, so it reads 0 when the field was never filled; it is not derived from the size of
     * records.
     */
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 队伍
     */
    public static class RecordsBean {
        /**
         * 队伍id
         */
        private int id;
        private String teamName;
        private String avatarUrl;
        /**
         * 队伍类别名称
         */
        private List<String> teamTypeName;
        /**
         * Team size as a plain int; 0 if absent.
         */
        private int personNum;
        private int jobYear;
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
         * A team can have several categories, so this is a list of names rather than one string,
         * and it may be null if never filled.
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
         * 标签
         */
        public static class TagListBean {
            /**
             * The tag's display text, the only value a tag carries.
             */
            private String val;

            public String getVal() {
                return val;
            }
        }
    }
}
