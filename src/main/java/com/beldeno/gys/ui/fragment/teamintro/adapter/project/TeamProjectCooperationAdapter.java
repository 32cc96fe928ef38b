/*
 * Shows each proof file of a project as an image: convert passes the item's file URL, the
 * adapter's context and the iv ImageView to GlideUtils.loadImageView. TeamIntroProjectAdapter
 * creates one instance per project card and lays it out horizontally.
 */
package com.beldeno.gys.ui.fragment.teamintro.adapter.project;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

public class TeamProjectCooperationAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamProjectsBean.ProveFileUrlBeanX> {
    public TeamProjectCooperationAdapter(int layoutResId, List<TeamIntroResultBean.TeamProjectsBean.ProveFileUrlBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.TeamProjectsBean.ProveFileUrlBeanX item) {
        GlideUtils.loadImageView(mContext, item.getFileUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
