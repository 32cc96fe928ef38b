/*
 * Holds a single count, focusNum, which stays 0 until it is set or filled.
 */
package com.beldeno.gys.bean.message;

/**
 * 关注我的条数
 */
public class AttentionMeCountResultBean {
    private int focusNum;

    public int getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }
}
