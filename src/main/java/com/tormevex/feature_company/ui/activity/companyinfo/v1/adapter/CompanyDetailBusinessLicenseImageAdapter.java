/*
 * Binds business-license images by loading each bean's URL into the row's iv ImageView through
 * GlideUtils, using the adapter's context.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;

import java.util.List;

//企业信息-营业执照 图片适配器
public class CompanyDetailBusinessLicenseImageAdapter extends BaseQuickAdapterTag<CompanyBasicInfoQueryResultBean.BusinessLicenseBean> {

    public CompanyDetailBusinessLicenseImageAdapter(int layoutResId, List<CompanyBasicInfoQueryResultBean.BusinessLicenseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBasicInfoQueryResultBean.BusinessLicenseBean item) {
        // The layout id passed to the constructor must contain a view with id iv, since convert
        // looks the image up by that id.
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.loadImageView(mContext, item.getUrl(), iv);
    }
}
