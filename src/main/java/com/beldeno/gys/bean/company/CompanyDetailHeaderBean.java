/*
 * Mutable holder for the three text values shown above the company detail, filled field by field
 * through setters rather than received whole.
 */
package com.beldeno.gys.bean.company;

/**
 * 企业详情页头部（页面自己组装）
 */
public class CompanyDetailHeaderBean {

    private String companyName;
    /** 企业性质 */
    private String companyType;
    /** 如 "100人" */
    private String companyPersonNum;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyPersonNum() {
        return companyPersonNum;
    }

    /**
     * Takes display text, so callers must convert the int count from CompanyDetailResultBean to a
     * string before setting it.
     */
    public void setCompanyPersonNum(String companyPersonNum) {
        this.companyPersonNum = companyPersonNum;
    }
}
