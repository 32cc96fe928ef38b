/*
 * One page of chat records; each holds a business and its company, a chat id, the business status,
 * a time, work locations and name-value tags. Nothing in the class writes a field, so records and
 * nested lists may be null.
 */
package com.beldeno.gys.bean.message;

import java.util.List;

/**
 * 沟通列表（分页）
 */
public class CommunicationResultBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 沟通记录（对应一条业务）
     */
    public static class RecordsBean {

        /** 会话 id，用于置顶、删除 */
        private int chatId;
        /** 业务名称 */
        private String workName;
        private String companyName;
        private String avatarUrl;
        private int companyPersonNum;
        /** 业务状态：1-招募中，2-已停止 */
        private int workStatus;
        private String created;
        /** 作业地点 */
        private List<JobAddressListBean> jobAddressList;
        private List<TagsBean> tags;

        /**
         * The chat id identifies the conversation itself, not the business or the company in the
         * record.
         */
        public int getChatId() {
            return chatId;
        }

        public String getWorkName() {
            return workName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getCompanyPersonNum() {
            return companyPersonNum;
        }

        /**
         * An int, so an unset status reads as 0, which is neither recruiting nor stopped.
         */
        public int getWorkStatus() {
            return workStatus;
        }

        public String getCreated() {
            return created;
        }

        /**
         * A record can have several locations, and each one carries only a name.
         */
        public List<JobAddressListBean> getJobAddressList() {
            return jobAddressList;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 作业地点
         */
        public static class JobAddressListBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * 业务标签（名称-值）
         */
        public static class TagsBean {

            /**
             * Tags here carry both a label and a value, unlike the value-only tags in the business
             * detail bean.
             */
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
