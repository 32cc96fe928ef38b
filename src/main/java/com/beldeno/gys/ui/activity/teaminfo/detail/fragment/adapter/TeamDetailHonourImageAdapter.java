/*
 * Binds each honour entry of a team's details to a row. The honour name goes into the text view,
 * and the image URL is loaded into the image view with Glide.
 */
package com.beldeno.gys.ui.activity.teaminfo.detail.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.StringUtils;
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
        String url = item.getHonorUrl();
        // When StringUtils.isNull reports no URL, a fixed default image URL is used instead, so a
        // row without an honour image still shows a picture.
        if (StringUtils.isNull(url)) {
            url = "https://images.example/provider/defaultimg.png";
        }
        GlideUtils.loadImageView(mContext, url, (ImageView) helper.getView(R.id.iv));
    }
}
