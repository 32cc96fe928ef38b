/*
 * Shows proof-document images in a list: for each ProveDocBean, the row's ImageView with id iv
 * gets the bean's URL through GlideUtils.loadImageView, using the adapter's context. The detail
 * adapter below puts it in a horizontal strip.
 */
package com.tormevex.feature_company.ui.activity.teamrequiremanage.insertmodify.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;

import java.util.List;

class PublishCooperationImageAdapter extends BaseQuickAdapterTag<ProjectInfoDetailResultBean.ProveDocBean> {

	public PublishCooperationImageAdapter(int layoutResId, List<ProjectInfoDetailResultBean.ProveDocBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ProjectInfoDetailResultBean.ProveDocBean item) {
		ImageView iv = helper.getView(R.id.iv);
		GlideUtils.loadImageView(mContext, item.getUrl(), iv);
	}
}
