/*
 * Shows a company project's proof-document images. Each row loads its document URL into the iv
 * image view through GlideUtils, and the detail adapter places this list in a horizontal row.
 */
package com.beldeno.gys.ui.activity.businessdetail.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.business.BusinessDetailResultBean;

import java.util.List;

class PublishCooperationImageAdapter extends BaseQuickAdapterTag<BusinessDetailResultBean.CompanyProjectBean.ProveDocBean> {

    public PublishCooperationImageAdapter(int layoutResId, List<BusinessDetailResultBean.CompanyProjectBean.ProveDocBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BusinessDetailResultBean.CompanyProjectBean.ProveDocBean item) {
        // The URL goes to GlideUtils unchecked, so what happens with a null or broken URL depends
        // on that helper.
        GlideUtils.loadImageView(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv));

    }
}
