/*
 * Binds one ChildrenBeanXXX to a row of the nested list that TeamIntroMainDeviceListAdapter builds
 * inside each card. The row shows the model number, the use years with the 年 suffix and the amount
 * with the 台 suffix.
 */
package com.beldeno.gys.ui.fragment.teamintro.maindevicefragment.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

public class TeamIntroMainDeviceItemAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> {

    int curPosition = 0;
    int curTwoLevelId = 0;

    public TeamIntroMainDeviceItemAdapter(int layoutResId, List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> data) {
        super(layoutResId, data);
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setCurTwoLevelId(int curTwoLevelId) {
        this.curTwoLevelId = curTwoLevelId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX item) {
        // BaseViewHolder.setText returns the holder, so the three texts are set on the same row by
        // chaining.
        helper.setText(R.id.tv_model, item.getModelNo())
                .setText(R.id.tv_user_year, item.getUseYear() + "年")
                .setText(R.id.tv_num, item.getAmount() + "台");
    }
}
