/*
 * Carries only a page size for a message-list request; an unset pageSize is 0.
 */
package com.beldeno.gys.bean.message.messagecenter;

public class MessageListRequestBean {
    int pageSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
