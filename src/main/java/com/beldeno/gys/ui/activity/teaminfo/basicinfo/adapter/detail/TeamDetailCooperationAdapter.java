/*
 * Shows one proof file of a detail-page team project as an image: convert hands the item's file
 * URL and the row's ImageView to GlideUtils, which loads it with the adapter's context.
 * TeamDetailProjectAdapter creates one of these per project row for its horizontal strip.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;

import java.util.List;

public class TeamDetailCooperationAdapter extends BaseQuickAdapterTag<TeamDetailResultBean.TeamProjectsBean.ProveFileUrlBeanX> {
    public TeamDetailCooperationAdapter(int layoutResId, List<TeamDetailResultBean.TeamProjectsBean.ProveFileUrlBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailResultBean.TeamProjectsBean.ProveFileUrlBeanX item) {
        GlideUtils.loadImageView(mContext, item.getFileUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
