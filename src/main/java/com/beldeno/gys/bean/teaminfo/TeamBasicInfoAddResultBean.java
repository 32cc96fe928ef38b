/*
 * The unwrapped integer reads as 0 if it was never filled.
 */
package com.beldeno.gys.bean.teaminfo;

/**
 * 团队基本信息新增/编辑结果：接口返回一个整数（新增时为团队id），由 HTTP 层包装为 {"intValue": ...}
 */
public class TeamBasicInfoAddResultBean {
    private int intValue;

    public int getIntValue() {
        return intValue;
    }
}
