/*
 * Holds one long id with plain accessors; it defaults to 0L.
 */
package com.beldeno.gys.bean.teaminfo.request;

public class TeamBasicInfoQueryRequestBean {
    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
