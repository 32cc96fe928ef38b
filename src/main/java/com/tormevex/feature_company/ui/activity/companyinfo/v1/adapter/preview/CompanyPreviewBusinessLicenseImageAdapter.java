/*
 * Shows each business-license entry of the preview result as one list row by loading the entry's
 * URL into the row's image view.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.preview;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewResultBean;

import java.util.List;

public class CompanyPreviewBusinessLicenseImageAdapter extends BaseQuickAdapterTag<CompanyBasicInfoPeviewResultBean.BusinessLicenseBean> {

    public CompanyPreviewBusinessLicenseImageAdapter(int layoutResId, List<CompanyBasicInfoPeviewResultBean.BusinessLicenseBean> data) {
        super(layoutResId, data);
    }


    /**
     * Runs for each bound row, and the image is reloaded on every rebind. The row layout given to
     * the constructor must contain a view with id iv.
     */
    @Override
    protected void convert(BaseViewHolder helper, CompanyBasicInfoPeviewResultBean.BusinessLicenseBean item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.loadImageView(mContext, item.getUrl(), iv);

    }
}
