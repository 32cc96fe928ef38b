/*
 * Holds one dropdown option as an id and a display label, both fixed by the constructor;
 * TeamStatusBean has the same shape but is a separate type.
 */
package com.beldeno.gys.bean.spinner;

/**
 * 下拉框选项
 */
public class SpinnerStatusBean {

    private int id;
    private String statusName;

    public SpinnerStatusBean(int id, String statusName) {
        this.id = id;
        this.statusName = statusName;
    }

    public int getId() {
        return id;
    }

    public String getStatusName() {
        return statusName;
    }
}
