/*
 * Wraps one row of a multi-type list as a MultiItemEntity from the chad adapter library, whose
 * getItemType lets a multi-item adapter choose each row's layout. Each instance holds either a
 * TeamDetaillHeaderBean or a TeamDetailResultBean, chosen by which constructor is called, and the
 * other reference stays null.
 */
package com.beldeno.gys.bean.teaminfo.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamDetailMultiResultBean implements MultiItemEntity {


    public static final int ITEM_HEADER = 1;// 头部
    public static final int ITEM_DETAIL = 2;// 详情
    public static final int ITEM_TABLE = 3;// 表格
    int itemType;

    TeamDetaillHeaderBean teamDetailInfolHeaderBean;
    TeamDetailResultBean teamDetailInfoResultBean;

    public TeamDetailMultiResultBean(int itemType, TeamDetaillHeaderBean teamDetaillHeaderBean) {
        this.itemType = itemType;
        this.teamDetailInfolHeaderBean = teamDetaillHeaderBean;
    }

    /**
     * Leaves the header field null, so getTeamDetailInfolHeaderBean returns null for rows built
     * here.
     */
    public TeamDetailMultiResultBean(int itemType, TeamDetailResultBean teamDetailResultBean) {
        this.itemType = itemType;
        this.teamDetailInfoResultBean = teamDetailResultBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public TeamDetaillHeaderBean getTeamDetailInfolHeaderBean() {
        return teamDetailInfolHeaderBean;
    }


    public TeamDetailResultBean getTeamDetailInfoResultBean() {
        return teamDetailInfoResultBean;
    }
}
