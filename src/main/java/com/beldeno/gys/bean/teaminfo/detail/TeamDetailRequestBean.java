/*
 * Holds a single int id behind plain accessors; it defaults to 0.
 */
package com.beldeno.gys.bean.teaminfo.detail;

public class TeamDetailRequestBean {

    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
