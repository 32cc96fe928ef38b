/*
 * Holds two counts, companyFocusNum and workFocusNum, each an int that stays 0 until set; the
 * getters return them as stored, with no adjustment.
 */
package com.beldeno.gys.bean.message.myattention;

public class AttentionCountResultBean {

    private int companyFocusNum;
    private int workFocusNum;

    public int getWorkFocusNum() {
        return workFocusNum;
    }

    public void setWorkFocusNum(int workFocusNum) {
        this.workFocusNum = workFocusNum;
    }

    public int getCompanyFocusNum() {
        return companyFocusNum;
    }

    public void setCompanyFocusNum(int companyFocusNum) {
        this.companyFocusNum = companyFocusNum;
    }
}
