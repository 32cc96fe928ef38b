/*
 * Pairs an AuditListResultBean with a row kind, company list or team list, so a multi-type adapter
 * can choose the layout for each row through getItemType.
 */
package com.beldeno.gys.bean.usercenter.audit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @审核状态
 */
public class AuditListMultiResultBean implements MultiItemEntity {

    /**
     * Accepted itemType values; the constructor stores whatever int it is given.
     */
    public static final int ITEM_COMPANY_LIST = 1;
    public static final int ITEM_TEAM_LIST = 2;
    int itemType;
    AuditListResultBean auditListResultBean;

    public AuditListMultiResultBean(int itemType, AuditListResultBean auditListResultBean) {
        this.itemType = itemType;
        this.auditListResultBean = auditListResultBean;
    }

    public AuditListResultBean getAuditListResultBean() {
        return auditListResultBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
