/*
 * Carries the id of the message whose detail is requested; defaults to 0.
 */
package com.beldeno.gys.bean.message.messagecenter;

public class MessageDetailRequestBean {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
