/*
 * Adapter for the cooperation proof images of a project detail; each ProveDocBean is bound by
 * loading its URL into the row's iv ImageView through GlideUtils. It fills the horizontal list
 * that ProjectInfoDetailMultiAdapter builds when proof documents exist.
 */
package com.tormevex.feature_company.ui.activity.projectinfo.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;

import java.util.List;

class ProjectInfoCooperationImageAdapter extends BaseQuickAdapterTag<ProjectInfoDetailResultBean.ProveDocBean> {

    public ProjectInfoCooperationImageAdapter(int layoutResId, @Nullable List<ProjectInfoDetailResultBean.ProveDocBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectInfoDetailResultBean.ProveDocBean item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.loadImageView(mContext, item.getUrl(), iv);
    }

}
