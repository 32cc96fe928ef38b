/*
 * Fills one row per team work type of the team detail result with the type name and head count;
 * the count is joined to 人 by concatenation, so 12 becomes "12人".
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;

import java.util.List;

public class TeamDetailWorkAdapter extends BaseQuickAdapterTag<TeamDetailResultBean.TeamWorksBean> {
    public TeamDetailWorkAdapter(int layoutResId, List<TeamDetailResultBean.TeamWorksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailResultBean.TeamWorksBean item) {
        helper.setText(R.id.tv_name, item.getTeamTypeName())
                .setText(R.id.tv_num, item.getTeamPersonNum() + "人");
    }
}
