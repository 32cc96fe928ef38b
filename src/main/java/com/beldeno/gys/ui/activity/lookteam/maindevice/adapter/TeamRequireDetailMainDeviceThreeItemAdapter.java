/*
 * Binds each child entry of the equipment tree to a row that shows only its amount with a unit
 * suffix. TeamRequireDetailMainDeviceThreeListAdapter builds this adapter for the nested list
 * inside each of its rows, and the two setters just store values.
 */
package com.beldeno.gys.ui.activity.lookteam.maindevice.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailResultBean;

import java.util.List;

public class TeamRequireDetailMainDeviceThreeItemAdapter extends BaseQuickAdapterTag<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean>{

    int curPosition = 0;
    int curTwoLevelId = 0;
    public TeamRequireDetailMainDeviceThreeItemAdapter(int layoutResId, List<TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean> data) {
        super(layoutResId, data);
    }

    public void setCurPosition(int curPosition){
         this.curPosition = curPosition;
    }

    public void setCurTwoLevelId(int curTwoLevelId){
        this.curTwoLevelId = curTwoLevelId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamRequireDetailResultBean.EquipmentsTreeBean.ChildrenBeanX.ChildrenBean item) {
        // The amount is joined to the suffix 台, so an amount of 3 shows as 3台.
        helper.setText(R.id.tv_num,item.getAmount()+"台");

    }
}
