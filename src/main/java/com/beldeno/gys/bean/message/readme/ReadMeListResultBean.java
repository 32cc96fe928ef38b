/*
 * Holds one page of viewer records. Each record names a business, its company and head count, a
 * single job-address string and name–value tags. Unlike the followed-business record, the address
 * here is one string rather than a list.
 */
package com.beldeno.gys.bean.message.readme;

import java.util.List;

/**
 * 谁看过我列表（分页）
 */
public class ReadMeListResultBean {

    /**
     * Null if the response omits it.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 看过我的企业及其业务
     */
    public static class RecordsBean {

        /** 业务 id */
        private int workId;
        private String workName;
        private String companyName;
        private String avatarUrl;
        /**
         * Zero when absent, as with any unset int.
         */
        private int companyPersonNum;
        private String jobAddress;
        /**
         * Kept as the raw string from the response; nothing here parses it.
         */
        private String created;
        /**
         * Name–value pairs; null if absent.
         */
        private List<TagsBean> tags;

        public int getWorkId() {
            return workId;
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

        public String getJobAddress() {
            return jobAddress;
        }

        public String getCreated() {
            return created;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 业务标签（名称-值）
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
}
