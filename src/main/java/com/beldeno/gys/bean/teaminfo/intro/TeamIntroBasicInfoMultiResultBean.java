/*
 * Wraps one row of a multi-type list as a MultiItemEntity; a multi-item adapter reads getItemType
 * to choose the row's layout. Only two constants exist here, ITEM_HEADER as 1 and ITEM_TABLE as 2.
 * Each instance carries either a TeamIntrolHeaderBean or a TeamIntroResultBean, depending on the
 * constructor, and the other is left null.
 */
package com.beldeno.gys.bean.teaminfo.intro;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamIntroBasicInfoMultiResultBean implements MultiItemEntity {


    public static final int ITEM_HEADER = 1;// 头部
    public static final int ITEM_TABLE = 2;// 表格

    int itemType;

    TeamIntrolHeaderBean teamDetailInfolHeaderBean;
    TeamIntroResultBean teamDetailInfoResultBean;

    public TeamIntroBasicInfoMultiResultBean(int itemType, TeamIntrolHeaderBean teamDetailInfolHeaderBean) {
        this.itemType = itemType;
        this.teamDetailInfolHeaderBean = teamDetailInfolHeaderBean;
    }

    public TeamIntroBasicInfoMultiResultBean(int itemType, TeamIntroResultBean teamDetailInfoResultBean) {
        this.itemType = itemType;
        this.teamDetailInfoResultBean = teamDetailInfoResultBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public TeamIntrolHeaderBean getTeamDetailInfolHeaderBean() {
        return teamDetailInfolHeaderBean;
    }

    public TeamIntroResultBean getTeamDetailInfoResultBean() {
        return teamDetailInfoResultBean;
    }
}
