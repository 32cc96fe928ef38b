/*
 * One page of companies following the user, each with an id, name, avatar, head count, address and
 * follow time. Nothing here writes a field, so records may be null.
 */
package com.beldeno.gys.bean.message;

import java.util.List;

/**
 * 关注我的列表（分页）
 */
public class AttentionMeResultBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 关注我的企业
     */
    public static class RecordsBean {

        private int companyId;
        private String companyName;
        private String avatarUrl;
        /** 企业人数 */
        private int companyPersonNum;
        /** 企业地址 */
        private String jobAddress;
        /** 关注时间 */
        private String created;

        public int getCompanyId() {
            return companyId;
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
         * Named jobAddress but holds a single string, unlike the location lists in other beans.
         */
        public String getJobAddress() {
            return jobAddress;
        }

        /**
         * The follow time is kept as text and shown as received.
         */
        public String getCreated() {
            return created;
        }
    }
}
