/*
 * One page of a company's projects: records holds this page and total holds the overall count.
 */
package com.beldeno.gys.bean.company;

import java.util.List;

/**
 * 企业详情-项目列表（分页）
 */
public class CompanyProjectListResultBean {

    private List<RecordsBean> records;
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Compare this with the number of records loaded so far to tell whether another page exists;
     * for example, a total of 25 with 20 loaded leaves 5.
     */
    public int getTotal() {
        return total;
    }

    /**
     * 项目
     */
    public static class RecordsBean {

        /** 项目 id */
        private int id;
        private String projectName;
        private String projectAddress;
        /**
         * The creation time is kept as text and shown as received.
         */
        private String created;
        private List<TagsBean> tags;

        public int getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getCreated() {
            return created;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 项目标签（名称-值），如 项目工期、项目金额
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

            /**
             * This is the only setter in the file: a tag's value can be rewritten after loading,
             * while its name stays fixed.
             */
            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
