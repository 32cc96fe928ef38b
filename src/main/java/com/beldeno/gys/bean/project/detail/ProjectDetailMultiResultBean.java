/*
 * Tags one ProjectDetailResultBean with a header, detail or table item type for a multi-type
 * adapter, which reads it through getItemType.
 */
package com.beldeno.gys.bean.project.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProjectDetailMultiResultBean implements MultiItemEntity {
    public static final int ITEM_HEADER = 1;
    public static final int ITEM_DETAIL = 2;
    public static final int ITEM_TABLE = 3;

    int itemType;
    ProjectDetailResultBean detailResultBean;
    ProjectDetailResultBean headerBean;

    public ProjectDetailMultiResultBean(int type, ProjectDetailResultBean bean) {
        itemType = type;
        // Both fields get the same reference, so getHeaderBean and getDetailResultBean return the
        // same object whatever the item type.
        headerBean = bean;
        detailResultBean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ProjectDetailResultBean getHeaderBean() {
        return headerBean;
    }

    public ProjectDetailResultBean getDetailResultBean() {
        return detailResultBean;
    }
}
