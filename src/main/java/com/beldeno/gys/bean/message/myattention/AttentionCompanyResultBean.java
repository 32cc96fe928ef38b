/*
 * Holds one page of followed companies plus a total count. Each record gives the company's
 * identity, nature, address and a list of qualifications. The total is a separate field, so it may
 * exceed the number of records on this page.
 */
package com.beldeno.gys.bean.message.myattention;

import java.util.List;

/**
 * 我关注的企业列表（分页）
 */
public class AttentionCompanyResultBean {

    private List<RecordsBean> records;
    /**
     * Zero when the response omits it.
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * 关注的企业
     */
    public static class RecordsBean {

        /**
         * An int identity that reads zero if absent, which callers cannot tell apart from a real
         * zero id.
         */
        private int companyId;
        private String companyName;
        private String avatarUrl;
        /** 企业性质 */
        private String companyNatureStr;
        private String companyAddress;
        /** 企业资质 */
        private List<AptitudeBean> aptitude;

        public int getCompanyId() {
            return companyId;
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
