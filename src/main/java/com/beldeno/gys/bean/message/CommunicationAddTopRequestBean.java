/*
 * Carries the id of the item to pin to the top; defaults to 0.
 */
package com.beldeno.gys.bean.message;

/**
 * 添加置顶
 */
public class CommunicationAddTopRequestBean {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
