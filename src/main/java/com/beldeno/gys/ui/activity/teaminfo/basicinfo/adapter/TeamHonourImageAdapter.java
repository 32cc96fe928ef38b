/*
 * Shows each team honour from the intro data as a card with its name in tv_name and an image that
 * GlideUtils loads from the honour's URL into iv, using the layout passed to the constructor.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

public class TeamHonourImageAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.HonorsBean> {
	public TeamHonourImageAdapter(int layoutResId, List<TeamIntroResultBean.HonorsBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TeamIntroResultBean.HonorsBean item) {
		helper.setText(R.id.tv_name, item.getHonorName());
		ImageView iv = helper.getView(R.id.iv);
		GlideUtils.loadImageView(mContext, item.getHonorUrl(), iv);
	}
}
