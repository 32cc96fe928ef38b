/*
 * Pairs one requirement-info bean with a layout type for a multi-type list; getItemType reports
 * the type set at construction.
 */
package com.tormevex.feature_company.bean.teammanage.lookteamrequire;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;

/**
 * 发布作业的多类型布局
 */
public class LookTeamRequireInfoMultiResultBean implements MultiItemEntity {


    /**
     * Layout codes for itemType; the class itself never checks that a passed type is one of them.
     */
    public static final int ITEM_HEADER = 1;
    public static final int ITEM_DETAIL = 2;
    public static final int ITEM_TABLE = 3;




    /**
     * Set only by the constructor.
     */
    int itemType;
    @Override
    public int getItemType() {
        return itemType;
    }



    LookTeamRequireInfoRequestBean headerBean;
    LookTeamRequireInfoRequestBean detailResultBean;
    LookTeamRequireInfoRequestBean tableResultBean;





    /**
     * Stores the same bean in all three fields, so each getter returns it whatever the item type.
     */
    public LookTeamRequireInfoMultiResultBean(int itemType, LookTeamRequireInfoRequestBean resultBean){
        this.itemType = itemType;
        this.headerBean = resultBean;
        this.detailResultBean = resultBean;
        this.tableResultBean = resultBean;
    }


    public LookTeamRequireInfoRequestBean getHeaderBean() {
        return headerBean;
    }

    public LookTeamRequireInfoRequestBean getDetailResultBean() {
        return detailResultBean;
    }


    public LookTeamRequireInfoRequestBean getTableResultBean() {
        return tableResultBean;
    }
}
