/*
 * Lists a project's proof files as images, loading each entry's URL into the iv view of the given
 * item layout with GlideUtils; it serves as the nested adapter for a project row.
 */
package com.beldeno.gys.ui.activity.teaminfo.children.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;

import java.util.List;

class TeamCoreMemberCooperationAdapter extends BaseQuickAdapterTag<TeamCoreMemberQueryResultBean.ProjectListBean.ProveFileUrlBean> {
    public TeamCoreMemberCooperationAdapter(int layoutResId, @Nullable List<TeamCoreMemberQueryResultBean.ProjectListBean.ProveFileUrlBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCoreMemberQueryResultBean.ProjectListBean.ProveFileUrlBean item) {
        GlideUtils.loadImageView(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
