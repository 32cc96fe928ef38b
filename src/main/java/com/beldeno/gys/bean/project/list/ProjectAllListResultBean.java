/*
 * Page of the all-projects list: total is the overall match count and records holds only the
 * current page, so comparing total with the records loaded so far tells whether more pages remain.
 * Records and their tags have getters only, except that a tag's val can be overwritten after it is
 * received.
 */
package com.beldeno.gys.bean.project.list;

import java.util.List;

/**
 * 全部项目列表结果（分页）
 */
public class ProjectAllListResultBean {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 项目
     */
    public static class RecordsBean {
        private int id;
        private String projectName;
        private String projectAddress;
        private String refreshTime;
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

        public String getRefreshTime() {
            return refreshTime;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        /**
         * 标签：name 名称，val 值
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
             * Overwrites the received value in place; the name stays as received.
             */
            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
