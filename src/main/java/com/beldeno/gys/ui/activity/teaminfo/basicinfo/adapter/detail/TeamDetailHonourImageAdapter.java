/*
 * Shows one honour from the team detail result as a caption and an image: the honour name goes
 * into the text view, and GlideUtils loads the honour URL into the row's ImageView using the
 * adapter's context.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;

import java.util.List;

public class TeamDetailHonourImageAdapter extends BaseQuickAdapterTag<TeamDetailResultBean.HonorsBean> {
    public TeamDetailHonourImageAdapter(int layoutResId, List<TeamDetailResultBean.HonorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailResultBean.HonorsBean item) {
        helper.setText(R.id.tv_name, item.getHonorName());
        GlideUtils.loadImageView(mContext, item.getHonorUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
