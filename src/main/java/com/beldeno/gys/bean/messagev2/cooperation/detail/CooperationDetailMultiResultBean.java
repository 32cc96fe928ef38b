/*
 * Tags one CooperationDetailResultBean with a header or list item type, so a multi-type adapter
 * can pick the row layout through getItemType.
 */
package com.beldeno.gys.bean.messagev2.cooperation.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CooperationDetailMultiResultBean implements MultiItemEntity {
    public static final int ITEM_HEADER = 1;
    public static final int ITEM_LIST = 2;

    int itemType;
    CooperationDetailResultBean resultBean;

    /**
     * Both row kinds use this one constructor, so only the type value tells rows apart.
     */
    public CooperationDetailMultiResultBean(int type, CooperationDetailResultBean resultBean) {
        itemType = type;
        this.resultBean = resultBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CooperationDetailResultBean getResultBean() {
        return resultBean;
    }
}
