/*
 * Binds each business-license entry to a list row by loading the entry's URL with GlideUtils into
 * the row's ImageView. It uses mContext from the base quick adapter, and the row layout passed to
 * the constructor must contain a view with id iv.
 */
package com.beldeno.gys.ui.activity.company.detail.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyDetailResultBean;

import java.util.List;

public class CompanyDetailBusinessLicenseImageAdapter extends BaseQuickAdapterTag<CompanyDetailResultBean.BusinessLicenseBean> {
    public CompanyDetailBusinessLicenseImageAdapter(int layoutResId, List<CompanyDetailResultBean.BusinessLicenseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailResultBean.BusinessLicenseBean item) {
        GlideUtils.loadImageView(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv));
    }
}
