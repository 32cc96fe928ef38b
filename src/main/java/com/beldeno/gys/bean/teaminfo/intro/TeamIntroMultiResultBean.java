/*
 * Wraps one row of a multi-type list as a MultiItemEntity; a multi-item adapter reads getItemType
 * to choose the row's layout. Three constants are defined, 1 to 3, but either constructor accepts
 * any int, so only the caller ties the type to the payload. Each instance holds a
 * TeamIntrolHeaderBean or a TeamIntroResultBean, and the other stays null.
 */
package com.beldeno.gys.bean.teaminfo.intro;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamIntroMultiResultBean implements MultiItemEntity {


    public static final int ITEM_HEADER = 1;// 头部
    public static final int ITEM_DETAIL = 2;// 详情
    public static final int ITEM_TABLE = 3;// 表格
    int itemType;

    TeamIntrolHeaderBean teamDetailInfolHeaderBean;
    TeamIntroResultBean teamDetailInfoResultBean;

    public TeamIntroMultiResultBean(int itemType, TeamIntrolHeaderBean teamDetailInfolHeaderBean) {
        this.itemType = itemType;
        this.teamDetailInfolHeaderBean = teamDetailInfolHeaderBean;
    }

    public TeamIntroMultiResultBean(int itemType, TeamIntroResultBean teamDetailInfoResultBean) {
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
