/*
 * Request holder that carries only a workId, which stays 0 until set.
 */
package com.beldeno.gys.bean.teaminfo.require.detail;

/**
 * @务清单詳情
 */
public class TeamRequireDetailRequestBean {
    int workId;

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
