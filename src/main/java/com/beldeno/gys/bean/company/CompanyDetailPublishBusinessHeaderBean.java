/*
 * Mutable holder for the text shown above a company's published-business list, filled through
 * setters.
 */
package com.beldeno.gys.bean.company;

/**
 * 企业发布的业务列表头部（页面自己组装）
 */
public class CompanyDetailPublishBusinessHeaderBean {

    private String companyName;
    /**
     * Called nature here but type in CompanyDetailHeaderBean, though both hold the same kind of
     * label.
     */
    private String companyNature;
    /** 如 "100人" */
    private String companyPersonNum;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public String getCompanyPersonNum() {
        return companyPersonNum;
    }

    /**
     * Takes display text, so the int count from the result bean must be turned into a string
     * first.
     */
    public void setCompanyPersonNum(String companyPersonNum) {
        this.companyPersonNum = companyPersonNum;
    }
}
