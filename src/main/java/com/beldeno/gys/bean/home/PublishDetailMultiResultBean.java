/*
 * Wraps either a header bean or a business detail bean as one list row tagged with an item type,
 * which a multi-type adapter reads through getItemType to choose the row layout.
 */
package com.beldeno.gys.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beldeno.gys.bean.business.BusinessDetailResultBean;

public class PublishDetailMultiResultBean implements MultiItemEntity {

    public static final int ITEM_HEADER = 1;
    public static final int ITEM_DETAIL = 2;
    public static final int ITEM_TABLE = 3;

    int itemType;
    PublishDetailHeaderBean headerBean;
    BusinessDetailResultBean detailResultBean;

    /**
     * Sets only headerBean, so getDetailResultBean returns null for a row built here; the reverse
     * holds for the other constructor.
     */
    public PublishDetailMultiResultBean(int type, PublishDetailHeaderBean bean) {
        itemType = type;
        headerBean = bean;
    }

    public PublishDetailMultiResultBean(int type, BusinessDetailResultBean bean) {
        itemType = type;
        detailResultBean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public PublishDetailHeaderBean getHeaderBean() {
        return headerBean;
    }

    public BusinessDetailResultBean getDetailResultBean() {
        return detailResultBean;
    }
}
