/*
 * Binds each team-work entry to a row that shows only its team type name in the tv text view. The
 * detail adapter builds this list vertically, and only when team works exist.
 */
package com.beldeno.gys.ui.activity.businessdetail.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.business.BusinessDetailResultBean;

import java.util.List;

public class PublishTeamWorkAdapter extends BaseQuickAdapterTag<BusinessDetailResultBean.TeamWorksBean> {


    public PublishTeamWorkAdapter(int layoutResId, List<BusinessDetailResultBean.TeamWorksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessDetailResultBean.TeamWorksBean item) {
        // No other fields of the team-work entry are shown.
        helper.setText(R.id.tv, item.getTeamTypeName());

    }
}
