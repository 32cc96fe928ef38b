/*
 * Wraps either a header bean or a core-member query result with a view-type code for the
 * multi-item list adapter, which calls getItemType to pick the row layout. Each constructor fills
 * one payload and leaves the other null, so only the getter matching the row's type returns data.
 */
package com.beldeno.gys.bean.teamcoremember.multi;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;

public class TeamCoreMemberMultiResultBean implements MultiItemEntity {

    public static final int ITEM_HEADER = 1;
    public static final int ITEM_DETAIL = 2;

    int itemType;

    TeamCoreMemberHeaderBean teamCoreMemberHeaderBean;
    TeamCoreMemberQueryResultBean teamCoreMemberInfoResultBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public TeamCoreMemberMultiResultBean(int itemType, TeamCoreMemberHeaderBean teamCoreMemberHeaderBean) {
        this.itemType = itemType;
        this.teamCoreMemberHeaderBean = teamCoreMemberHeaderBean;
    }

    /**
     * Passing a bare null as the second argument matches both constructors and will not compile;
     * cast it to the intended type.
     */
    public TeamCoreMemberMultiResultBean(int itemType, TeamCoreMemberQueryResultBean teamCoreMemberInfoResultBean) {
        this.itemType = itemType;
        this.teamCoreMemberInfoResultBean = teamCoreMemberInfoResultBean;
    }

    public TeamCoreMemberHeaderBean getTeamCoreMemberHeaderBean() {
        return teamCoreMemberHeaderBean;
    }

    public TeamCoreMemberQueryResultBean getTeamCoreMemberInfoResultBean() {
        return teamCoreMemberInfoResultBean;
    }
}
