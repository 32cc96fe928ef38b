/*
 * Wraps one TeamRequireDetailResultBean with a row kind so a multi-type list adapter can pick a
 * layout per row; the kind is fixed at construction and returned by getItemType.
 */
package com.beldeno.gys.bean.teaminfo.require.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @务清单詳情
 */
public class TeamRequireDetailMultiResultBean implements MultiItemEntity {
    /**
     * Row kinds for itemType; the constructor does not check that a value is one of these three.
     */
    public static final int ITEM_HEADER = 1;
    public static final int ITEM_DETAIL = 2;
    public static final int ITEM_TABLE = 3;
    int itemType;
    TeamRequireDetailResultBean resultBean;

    public TeamRequireDetailMultiResultBean(int itemType, TeamRequireDetailResultBean resultBean) {
        this.itemType = itemType;
        this.resultBean = resultBean;
    }

    public TeamRequireDetailResultBean getResultBean() {
        return resultBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
