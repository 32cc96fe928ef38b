/*
 * Shows each company-photo entry of the preview result as one list row by loading the photo's URL
 * into the row's image view.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.preview;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewResultBean;

import java.util.List;

public class CompanyPreviewImageAdapter extends BaseQuickAdapterTag<CompanyBasicInfoPeviewResultBean.CompanyPhotosBean> {

    public CompanyPreviewImageAdapter(int layoutResId, List<CompanyBasicInfoPeviewResultBean.CompanyPhotosBean> data) {
        super(layoutResId, data);
    }


    /**
     * Runs for each bound row. The layout passed in must hold an ImageView with id iv, and it is
     * reloaded with the photo URL whenever the row is rebound.
     */
    @Override
    protected void convert(BaseViewHolder helper, CompanyBasicInfoPeviewResultBean.CompanyPhotosBean item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.loadImageView(mContext, item.getUrl(), iv);

    }
}
