/*
 * Fills a horizontal strip of proof-document images by loading each document's URL through
 * GlideUtils into the row's image view.
 */
package com.beldeno.gys.ui.activity.project.manage.detail.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;

import java.util.List;

public class ProjectInfoOtherImageAdapter extends BaseQuickAdapterTag<ProjectInfoBean.ProveDocBean> {

    public ProjectInfoOtherImageAdapter(int layoutResId, List<ProjectInfoBean.ProveDocBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectInfoBean.ProveDocBean item) {
        GlideUtils.loadImageView(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
