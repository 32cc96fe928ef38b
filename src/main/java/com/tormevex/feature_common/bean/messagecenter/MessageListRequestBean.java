/*
 * Holds the page size, like the list endpoint's pageSize query value; left unset, it stays 0.
 */
package com.tormevex.feature_common.bean.messagecenter;

public class MessageListRequestBean {
    int pageSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
