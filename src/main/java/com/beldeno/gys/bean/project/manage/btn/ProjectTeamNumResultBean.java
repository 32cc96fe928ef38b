/*
 * Holds one count, read through getNum; it stays 0 unless the field is filled from outside.
 */
package com.beldeno.gys.bean.project.manage.btn;

/**
 * 项目下的队伍需求数量
 */
public class ProjectTeamNumResultBean {
    private int num;

    public int getNum() {
        return num;
    }
}
