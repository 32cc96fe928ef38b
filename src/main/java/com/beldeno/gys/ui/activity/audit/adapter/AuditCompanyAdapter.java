/*
 * Binds one company audit record per row inside the company section of AuditListMultiAdapter. Each
 * row shows the company name with a fixed suffix, the check time and a status label whose text and
 * background depend on checkFlag. Only a rejected row (flag 2) opens AuditDetailActivity, passing
 * its id and refuseReason.
 */
package com.beldeno.gys.ui.activity.audit.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.usercenter.audit.AuditListResultBean;
import com.beldeno.gys.ui.activity.audit.AuditDetailActivity;

import java.util.List;

public class AuditCompanyAdapter extends BaseQuickAdapterTag<AuditListResultBean.CompanyInfoCheckVosBean> {

    public AuditCompanyAdapter(int layoutResId, List<AuditListResultBean.CompanyInfoCheckVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AuditListResultBean.CompanyInfoCheckVosBean item) {
        helper
                .setText(R.id.tv_name, item.getCompanyName() + "-企业信息审核")
                .setText(R.id.tv_time, item.getCheckTime());


        //status(审核状态， 0-待审核，1-通过， 2-驳回)
        final TextView view = helper.getView(R.id.tv_status);
        // Flag 0 is pending, 1 passed and 2 rejected; any other value leaves tv_status as this
        // bind found it.
        final int checkFlag = item.getCheckFlag();
        if (checkFlag == 0) {
            helper.setText(R.id.tv_status, "待审核详情");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_yellow_ffa764_corner_4);
        } else if (checkFlag == 1) {
            helper.setText(R.id.tv_status, "审核通过");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_blue_94b7ff_corner_4);
        } else if (checkFlag == 2) {
            helper.setText(R.id.tv_status, "驳回详情");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_red_ff9494_corner_4);
        }

        // checkFlag and item are final so the click listener captures this row's values.
        helper.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on pending or passed rows do nothing.
                if (checkFlag == 2) {
                    LogUtils.e(mTag + "refuseReason--" + item.getRefuseReason());
                    AuditDetailActivity.startActivity(mContext, item.getId(), item.getRefuseReason());
                }
            }
        });
    }
}
