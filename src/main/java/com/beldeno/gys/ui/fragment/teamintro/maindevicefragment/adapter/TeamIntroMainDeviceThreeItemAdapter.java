/*
 * Binds one ChildrenBeanXX to a row inside a grouped card made by
 * TeamIntroMainDeviceThreeListAdapter. Each row is a single device of the category that
 * MainDeviceFragment5 chose, showing its model number, its use years with the 年 suffix and its
 * amount with the 台 suffix.
 */
package com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

public class TeamIntroMainDeviceThreeItemAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> {

    int curPosition = 0;
    int curTwoLevelId = 0;

    public TeamIntroMainDeviceThreeItemAdapter(int layoutResId, List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX> data) {
        super(layoutResId, data);
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setCurTwoLevelId(int curTwoLevelId) {
        this.curTwoLevelId = curTwoLevelId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX.ChildrenBeanXX item) {
        // The setText calls chain because each returns the same holder.
        helper.setText(R.id.tv_model, item.getModelNo())
                .setText(R.id.tv_user_year, item.getUseYear() + "年")
                .setText(R.id.tv_num, item.getAmount() + "台");
    }
}
