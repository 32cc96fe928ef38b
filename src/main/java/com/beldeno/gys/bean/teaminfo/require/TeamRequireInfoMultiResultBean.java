/*
 * Wraps a ProjectInfoBean.WorkInfoListVosBean as one row of a multi-type list; a multi-item
 * adapter reads getItemType to choose the row's layout. One constructor serves ITEM_HEADER and
 * ITEM_TABLE alike, so only the item type tells the two kinds of row apart.
 */
package com.beldeno.gys.bean.teaminfo.require;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;

public class TeamRequireInfoMultiResultBean implements MultiItemEntity {


    public static final int ITEM_HEADER = 1;// 头部
    public static final int ITEM_TABLE = 2;// 表格

    int itemType;
    ProjectInfoBean.WorkInfoListVosBean workInfoDtosBean;

    public TeamRequireInfoMultiResultBean(int itemType, ProjectInfoBean.WorkInfoListVosBean workInfoDtosBean) {
        this.itemType = itemType;
        this.workInfoDtosBean = workInfoDtosBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ProjectInfoBean.WorkInfoListVosBean getWorkInfoDtosBean() {
        return workInfoDtosBean;
    }
}
