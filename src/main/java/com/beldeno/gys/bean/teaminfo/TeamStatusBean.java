/*
 * Fixed at construction with no setters; SpinnerStatusBean has the same two fields but is a
 * separate type that cannot be swapped for this one.
 */
package com.beldeno.gys.bean.teaminfo;

/**
 * 队伍状态（下拉选项）：id 为状态值，statusName 为显示名称
 */
public class TeamStatusBean {
    private int id;
    private String statusName;

    public TeamStatusBean(int id, String statusName) {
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
