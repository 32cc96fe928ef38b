/*
 * Daily visit counts for a chart, each point a date string with a count; points compare by value.
 */
package com.beldeno.gys.bean.message.readme;

import java.util.List;

/**
 * 谁看过我-访问量折线图（接口返回数组，按天）
 */
public class ReadMeChartResultBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 某一天的访问量
     */
    public static class ListBean {

        /** yyyy-MM-dd */
        private String date;
        /** 访问量 */
        private int count;

        /**
         * Counts must match and dates must match, with two null dates counting as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListBean)) {
                return false;
            }
            ListBean other = (ListBean) o;
            return count == other.count && (date == null ? other.date == null : date.equals(other.date));
        }

        @Override
        public int hashCode() {
            // Uses the same fields that equals compares, so equal points hash alike; a null date
            // with count 5 gives 31*0+5 = 5.
            return 31 * (date == null ? 0 : date.hashCode()) + count;
        }

        public String getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }
    }
}
