/*
 * Wraps either a chart result or a list result as one row tagged with an item type, which
 * getItemType hands to a multi-type adapter so it can choose a layout.
 */
package com.beldeno.gys.bean.message.readme;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReadMeMultiBean implements MultiItemEntity {

    public static final int ITEM_CHART = 1;
    public static final int ITEM_LIST = 2;
    public static final int ITEM_EMPTY = 3;

    int itemType;

    ReadMeChartResultBean chartResultBean;
    ReadMeListResultBean listResultBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Sets only chartResultBean, so getListResultBean stays null for this row; the other
     * constructor does the reverse.
     */
    public ReadMeMultiBean(int type, ReadMeChartResultBean bean) {
        chartResultBean = bean;
        itemType = type;
    }

    public ReadMeMultiBean(int type, ReadMeListResultBean bean) {
        listResultBean = bean;
        itemType = type;
    }

    public ReadMeChartResultBean getChartResultBean() {
        return chartResultBean;
    }

    public ReadMeListResultBean getListResultBean() {
        return listResultBean;
    }
}
