/*
 * Carries one message id, the same int the detail endpoint takes as its id query.
 */
package com.tormevex.feature_common.bean.messagecenter;

public class MessageDetailRequestBean {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
