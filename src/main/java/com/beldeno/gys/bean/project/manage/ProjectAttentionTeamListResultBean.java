/*
 * Page of teams following a project: total counts all such teams and records holds one page of
 * them. Each record exposes the team's id, name, avatar, size, experience years and tags through
 * getters only.
 */
package com.beldeno.gys.bean.project.manage;

import java.util.List;

/**
 * 关注该项目的队伍列表结果（分页）
 */
public class ProjectAttentionTeamListResultBean {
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
        private int teamId;
        private String teamName;
        private String avatarUrl;
        private int personNum;
        /**
         * A plain int here, unlike the nullable category id in the requirement model, so a missing
         * value reads as 0.
         */
        private int jobYear;
        private List<TagsBean> tags;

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

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 标签
         */
        public static class TagsBean {
            private String tagName;

            public String getTagName() {
                return tagName;
            }
        }
    }
}
