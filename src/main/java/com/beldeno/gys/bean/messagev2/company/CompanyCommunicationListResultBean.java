/*
 * Holds one page of companies the user has chatted with. Each record carries the chat partner's
 * user id plus company details and qualifications. The id is a boxed Long, so it can be null when
 * absent, unlike the int ids in the other records.
 */
package com.beldeno.gys.bean.messagev2.company;

import java.util.List;

/**
 * 企业沟通列表（分页）
 */
public class CompanyCommunicationListResultBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 沟通过的企业
     */
    public static class RecordsBean {

        /** 企业账号的用户 id（聊天对象） */
        private Long userId;
        private String companyName;
        private String avatarUrl;
        /** 企业性质 */
        private String companyNatureStr;
        /**
         * Free-text address string.
         */
        private String companyAddress;
        /**
         * Raw string as received; nothing here parses it.
         */
        private String created;
        /** 企业资质 */
        private List<AptitudeBean> aptitude;

        /**
         * May return null, and unboxing null into a long throws NullPointerException.
         */
        public Long getUserId() {
            return userId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCompanyNatureStr() {
            return companyNatureStr;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCreated() {
            return created;
        }

        public List<AptitudeBean> getAptitude() {
            return aptitude;
        }

        /**
         * 资质
         */
        public static class AptitudeBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
