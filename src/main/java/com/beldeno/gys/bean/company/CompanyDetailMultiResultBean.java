/*
 * Wraps either a header or a detail payload as one list row; the row type tells a multi-type
 * adapter which layout to use.
 */
package com.beldeno.gys.bean.company;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 企业详情列表项：1-头部，2-详情
 */
public class CompanyDetailMultiResultBean implements MultiItemEntity {

    private int itemType;
    private CompanyDetailHeaderBean headerBean;
    private CompanyDetailResultBean companyDetailResultBean;

    /**
     * Sets only the header, so getCompanyDetailResultBean returns null for this row; read the
     * payload that matches getItemType.
     */
    public CompanyDetailMultiResultBean(int itemType, CompanyDetailHeaderBean headerBean) {
        this.itemType = itemType;
        this.headerBean = headerBean;
    }

    /**
     * Sets only the detail payload and leaves the header null.
     */
    public CompanyDetailMultiResultBean(int itemType, CompanyDetailResultBean companyDetailResultBean) {
        this.itemType = itemType;
        this.companyDetailResultBean = companyDetailResultBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CompanyDetailHeaderBean getHeaderBean() {
        return headerBean;
    }

    public CompanyDetailResultBean getCompanyDetailResultBean() {
        return companyDetailResultBean;
    }
}
