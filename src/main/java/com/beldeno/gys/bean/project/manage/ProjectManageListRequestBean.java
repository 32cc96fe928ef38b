/*
 * Request bean with a single int status; if setStatus is never called it reads 0.
 */
package com.beldeno.gys.bean.project.manage;

/**
 * 获取项目管理列表
 */
public class ProjectManageListRequestBean {
    /**
     * 项目状态
     */
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    
}
