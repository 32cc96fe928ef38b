/*
 * Binds one team audit record per row inside the team section of AuditListMultiAdapter, using the
 * same checkFlag labels as AuditCompanyAdapter. Only a rejected row (flag 2) opens
 * AuditDetailActivity, passing the record id and its failReason as the reason text.
 */
package com.beldeno.gys.ui.activity.audit.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.usercenter.audit.AuditListResultBean;
import com.beldeno.gys.ui.activity.audit.AuditDetailActivity;

import java.util.List;

public class AuditTeamAdapter extends BaseQuickAdapterTag<AuditListResultBean.TeamInfoCheckVosBean> {
    public AuditTeamAdapter(int layoutResId, List<AuditListResultBean.TeamInfoCheckVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AuditListResultBean.TeamInfoCheckVosBean item) {
        helper.setText(R.id.tv_name, item.getTeamName() + "-队伍信息审核")
                .setText(R.id.tv_time, item.getCheckTime());

        //status(审核状态， 0-待审核，1-通过， 2-驳回)

        final TextView view = helper.getView(R.id.tv_status);
        // Flag 0 is pending, 1 passed and 2 rejected; other values leave tv_status unchanged by
        // this bind.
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

        helper.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the company rows, the text sent to the detail screen comes from
                // getFailReason; taps on other flags do nothing.
                if (checkFlag == 2) {
                    AuditDetailActivity.startActivity(mContext, item.getId(), item.getFailReason());
                }
            }
        });
    }
}
