/*
 * Binds rows for companies that follow the user: avatar, created date, company name, head count
 * with a fixed suffix and address with a fixed prefix. A tap opens the company introduction screen
 * for the row's company id.
 */
package com.beldeno.gys.ui.fragment.messagetab.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.AttentionMeResultBean;
import com.beldeno.gys.ui.activity.company.detail.CompanyIntroduceActivity;

import java.util.List;

/**
 * 关注我
 */
public class AttentionMeAdapter extends BaseQuickAdapterTag<AttentionMeResultBean.RecordsBean> {
    public AttentionMeAdapter(int layoutResId, List<AttentionMeResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttentionMeResultBean.RecordsBean item) {
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_company));
        // The company-nature text is a fixed literal, not read from the record, so every row shows
        // the same value.
        helper.setText(R.id.tv_date, item.getCreated() + "").setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_company_nature, "私营.民营企业  | ").setText(R.id.tv_company_person_count, item.getCompanyPersonNum() + "人")
                .setText(R.id.tv_location, "企业地址：" + item.getJobAddress());
        // The listener is set on the whole item view, so a tap anywhere in the row opens the
        // introduction screen.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompanyIntroduceActivity.startActivity(mContext,item.getCompanyId());
            }
        });
    }
}
