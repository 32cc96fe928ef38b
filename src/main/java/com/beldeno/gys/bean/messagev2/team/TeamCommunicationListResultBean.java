/*
 * Holds one page of teams the user has chatted with. Each record gives the chat partner's user id,
 * team name, head count, working years, a category list and a tag list. The user id is a boxed
 * Long and can be null when absent, while the int fields read zero instead.
 */
package com.beldeno.gys.bean.messagev2.team;

import java.util.List;

/**
 * 队伍沟通列表（分页）
 */
public class TeamCommunicationListResultBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 沟通过的队伍
     */
    public static class RecordsBean {

        /** 队伍账号的用户 id（聊天对象） */
        private Long userId;
        private String teamName;
        private String avatarUrl;
        /** 队伍人数 */
        private int personNum;
        /** 施工年限 */
        private int jobYear;
        /** 队伍类型 */
        private List<CategorysBean> categorys;
        /**
         * Tags here carry only a name, unlike the name–value tags in other lists.
         */
        private List<TagsBean> tags;

        /**
         * May return null, and unboxing null to a long throws NullPointerException.
         */
        public Long getUserId() {
            return userId;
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

        /**
         * Null when absent.
         */
        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 队伍类型
         */
        public static class CategorysBean {

            /**
             * Only the name is kept for each category.
             */
            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }
        }

        /**
         * 队伍标签
         */
        public static class TagsBean {

            private String tagName;

            public String getTagName() {
                return tagName;
            }
        }
    }
}
