/*
 * Carries the id of the item to delete; an unset id stays 0.
 */
package com.beldeno.gys.bean.message;

/**
 * 删除协同咨询
 */
public class CommunicationDeleteRequestBean {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
