/*
 * Shows each professional title as a row with its category name and an image loaded from its URL
 * through GlideUtils; it serves as the horizontal nested list in the member detail row.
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

class TeamCoreMemberProfessionalTitleAdapter extends BaseQuickAdapterTag<TeamCoreMemberQueryResultBean.ProfessionListBean> {
    public TeamCoreMemberProfessionalTitleAdapter(int layoutResId, @Nullable List<TeamCoreMemberQueryResultBean.ProfessionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCoreMemberQueryResultBean.ProfessionListBean item) {
        // Name and image are bound from the same entry, so each row pairs one category name with
        // one image.
        helper.setText(R.id.tv_name, item.getCategoryName());
        GlideUtils.loadImageView(mContext, item.getUrl(),(ImageView) helper.getView(R.id.iv));
    }
}
