/*
 * Holds one page of followed businesses as records. Each record joins a business with its company,
 * tags and job addresses. The address type is the one nested in CommunicationResultBean, so both
 * responses share one address shape. All types here only expose values and have no setters.
 */
package com.beldeno.gys.bean.message.myattention;

import com.beldeno.gys.bean.message.CommunicationResultBean;
import java.util.List;

/**
 * 我关注的业务列表（分页）
 */
public class AttentionBusinessResultBean {

    /**
     * Stays null when the response has no records.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 关注的业务
     */
    public static class RecordsBean {

        /** 关注记录 id，取消关注时使用 */
        private int focusId;
        /**
         * Zero when absent, since int fields default to zero.
         */
        private int workId;
        private String workName;
        private String companyName;
        private String avatarUrl;
        private int companyPersonNum;
        private String created;
        /**
         * The element type comes from CommunicationResultBean, so changing that nested class
         * changes this list as well.
         */
        private List<CommunicationResultBean.RecordsBean.JobAddressListBean> jobAddressList;
        /**
         * Name–value pairs for display; null if absent.
         */
        private List<TagsBean> tags;

        public int getFocusId() {
            return focusId;
        }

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

        public String getCreated() {
            return created;
        }

        public List<CommunicationResultBean.RecordsBean.JobAddressListBean> getJobAddressList() {
            return jobAddressList;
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
