/*
 * Request holding one int id, which stays 0 until setId is called.
 */
package com.beldeno.gys.bean.project.infomodify;

public class ProjectInfoQueryRequestBean {
    int id;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
