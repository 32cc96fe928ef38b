/*
 * Shows a project's proof documents as pictures: each item's URL is loaded through GlideUtils into
 * the row's image view, and ProjectDetailMultiAdapter places these rows in a horizontal strip.
 */
package com.beldeno.gys.ui.activity.project.detail.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.detail.ProjectDetailResultBean;

import java.util.List;

/**
 * 发布合作 -> 图片
 */
public class ProjectInfoImageAdapter extends BaseQuickAdapterTag<ProjectDetailResultBean.ProveDocBean> {
    /**
     * 配合项目详情
     */
    public ProjectInfoImageAdapter(int layoutResId, List<ProjectDetailResultBean.ProveDocBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailResultBean.ProveDocBean item) {
        // The row binds only the image from the item's URL, so each document entry appears purely
        // as a picture.
        GlideUtils.loadImageView(mContext,item.getUrl(),(ImageView) helper.getView(R.id.iv));
    }
}
