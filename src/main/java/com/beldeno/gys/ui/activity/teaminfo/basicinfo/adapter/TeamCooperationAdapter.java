/*
 * Binds a list of proof-file entries from a team intro result to rows, each row showing one image
 * that GlideUtils loads from the entry's file URL into the view with id iv.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

/**
 * @describe: 团队基本信息 合作机构 适配器
 */
public class TeamCooperationAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamProjectsBean.ProveFileUrlBeanX> {
    public TeamCooperationAdapter(int layoutResId, List<TeamIntroResultBean.TeamProjectsBean.ProveFileUrlBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.TeamProjectsBean.ProveFileUrlBeanX item) {
        // The layout given to the constructor must hold an ImageView with id iv, or the cast
        // throws a ClassCastException.
        GlideUtils.loadImageView(mContext, item.getFileUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
