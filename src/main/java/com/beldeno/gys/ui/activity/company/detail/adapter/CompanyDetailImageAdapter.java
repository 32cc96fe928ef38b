/*
 * Fills a row for each company photo by loading the photo URL with GlideUtils into the row's
 * ImageView. The layout given to the constructor must contain a view with id iv, and the base
 * adapter supplies mContext.
 */
package com.beldeno.gys.ui.activity.company.detail.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyDetailResultBean;

import java.util.List;

public class CompanyDetailImageAdapter extends BaseQuickAdapterTag<CompanyDetailResultBean.CompanyPhotosBean> {
    public CompanyDetailImageAdapter(int layoutResId, List<CompanyDetailResultBean.CompanyPhotosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailResultBean.CompanyPhotosBean item) {
        GlideUtils.loadImageView(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
