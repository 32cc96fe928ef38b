/*
 * Binds company photos for the horizontal strip that CompanyBasicInfoPreviewMultiAdapter builds,
 * loading each photo bean's URL into the iv ImageView through GlideUtils.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;

import java.util.List;

public class CompanyDetailImageAdapter extends BaseQuickAdapterTag<CompanyBasicInfoQueryResultBean.CompanyPhotosBean> {

    public CompanyDetailImageAdapter(int layoutResId, List<CompanyBasicInfoQueryResultBean.CompanyPhotosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBasicInfoQueryResultBean.CompanyPhotosBean item) {
        // The row layout, which is company_item_cooperation_image in the preview adapter, must
        // hold a view with id iv.
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.loadImageView(mContext, item.getUrl(), iv);
    }
}
