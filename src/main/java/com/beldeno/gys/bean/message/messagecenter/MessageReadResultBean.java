/*
 * Holds one id in the result of a read request; 0 until set.
 */
package com.beldeno.gys.bean.message.messagecenter;

public class MessageReadResultBean {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
