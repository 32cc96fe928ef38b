/*
 * Carries one message id for a read request; id defaults to 0.
 */
package com.beldeno.gys.bean.message.messagecenter;

public class MessageReadRequestBean {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
