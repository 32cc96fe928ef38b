/*
 * Fills one row per team work type from the team intro result with the type name and its head
 * count; the count is joined to 人 by string concatenation, so 5 shows as "5人".
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

public class TeamWorkAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamWorksBean> {
    public TeamWorkAdapter(int layoutResId, List<TeamIntroResultBean.TeamWorksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.TeamWorksBean item) {
        helper.setText(R.id.tv_name, item.getTeamTypeName())
                .setText(R.id.tv_num, item.getTeamPersonNum() + "人");
    }
}
