/*
 * Shows one image for each team file. convert passes the entry's URL and the row's R.id.iv
 * ImageView to GlideUtils.loadImageView with the adapter's context. The caller supplies the layout
 * id, which must contain that ImageView.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

public class TeamOtherImageAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamFilesBean> {
    public TeamOtherImageAdapter(int layoutResId, List<TeamIntroResultBean.TeamFilesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.TeamFilesBean item) {
        GlideUtils.loadImageView(mContext,item.getUrl(),(ImageView)helper.getView(R.id.iv));
    }
}
