/*
 * Binds one row of the inner list nested in each equipment group of MainDeviceListAdapter, showing
 * only the child entry's amount followed by a machine-count unit.
 */
package com.beldeno.gys.ui.activity.teaminfo.require.teamdevice.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

/**
 * <p>描述：团队主作业设备的RV里面的RV
 */
public class MainDeviceItemAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> {

    int curPosition = 0;
    int curTwoLevelId = 0;

    /**
     * The given list becomes the rows that the base adapter binds, one row per child entry.
     */
    public MainDeviceItemAdapter(int layoutResId, List<TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX> data) {
        super(layoutResId, data);
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setCurTwoLevelId(int curTwoLevelId) {
        this.curTwoLevelId = curTwoLevelId;
    }

    /**
     * The amount is joined directly to the unit, so an amount of 3 is shown as 3台.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TeamIntroResultBean.TeamEquipmentsBean.ChildrenBeanXXX item) {

        //设置数量
        helper.setText(R.id.tv_num, item.getAmount() + "台");

    }
}
