/*
 * Shows one other document of the team detail result as an image only: convert passes the item's
 * URL and the row's ImageView to GlideUtils with the adapter's context, and binds no text.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;

import java.util.List;

public class TeamDetailOtherImageAdapter extends BaseQuickAdapterTag<TeamDetailResultBean.OtherDocBean> {
    public TeamDetailOtherImageAdapter(int layoutResId, List<TeamDetailResultBean.OtherDocBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailResultBean.OtherDocBean item) {
        GlideUtils.loadImageView(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
