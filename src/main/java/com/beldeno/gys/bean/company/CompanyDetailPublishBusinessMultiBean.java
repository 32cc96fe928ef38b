/*
 * Wraps either a header or one page of published-business data as a list row; getItemType tells a
 * multi-type adapter which layout to use and which getter applies.
 */
package com.beldeno.gys.bean.company;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 企业发布的业务列表项：1-头部，2-列表
 */
public class CompanyDetailPublishBusinessMultiBean implements MultiItemEntity {

    private int itemType;
    private CompanyDetailPublishBusinessHeaderBean headerBean;
    private CompanyDetailPublishBusinessResultBean resultBean;

    /**
     * Header row: resultBean stays null.
     */
    public CompanyDetailPublishBusinessMultiBean(int itemType, CompanyDetailPublishBusinessHeaderBean headerBean) {
        this.itemType = itemType;
        this.headerBean = headerBean;
    }

    /**
     * List row: headerBean stays null, so callers must choose the getter by item type.
     */
    public CompanyDetailPublishBusinessMultiBean(int itemType, CompanyDetailPublishBusinessResultBean resultBean) {
        this.itemType = itemType;
        this.resultBean = resultBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CompanyDetailPublishBusinessHeaderBean getHeaderBean() {
        return headerBean;
    }

    public CompanyDetailPublishBusinessResultBean getResultBean() {
        return resultBean;
    }
}
