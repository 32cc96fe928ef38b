/*
 * Package-private adapter that shows each proof document as an image. convert passes the item's
 * URL and the row's ImageView to GlideUtils.loadImageView, using the adapter's context.
 */
package com.beldeno.gys.ui.activity.project.infomodify.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.beldeno.gys.R;

import java.util.List;

/**
 * @ClassName PublishCooperationImageAdapter
 * @Description 发新项目-图片适配器
 */
class PublishCooperationImageAdapter extends BaseQuickAdapterTag<ProjectInfoDetailResultBean.ProveDocBean> {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public PublishCooperationImageAdapter(int layoutResId, List<ProjectInfoDetailResultBean.ProveDocBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectInfoDetailResultBean.ProveDocBean item) {
        // Each item layout must contain a view with id iv that is an ImageView; the result of
        // getView is assigned to that type.
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.loadImageView(mContext, item.getUrl(), iv);
    }
}
