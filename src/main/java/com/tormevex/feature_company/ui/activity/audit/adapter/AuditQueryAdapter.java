/*
 * Binds each audit-query entry to one list row. The row shows the company name with a fixed suffix
 * and the check time. The status label's text, text colour and rounded background are all chosen
 * from the entry's check flag.
 */
package com.tormevex.feature_company.ui.activity.audit.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.usercenter.AuditQueryResultBean;

import java.util.List;

/**
 * 描述:审核查询适配器
 */

public class AuditQueryAdapter extends BaseQuickAdapterTag<AuditQueryResultBean.ListBean> {

    /**
     * Hands the row layout and the backing list straight to the base adapter, which calls convert
     * once for each row it binds.
     */
    public AuditQueryAdapter(int layoutResId, List<AuditQueryResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditQueryResultBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getCompanyName()+"-队伍信息提交审核");
        helper.setText(R.id.tv_time, item.getCheckTime());
        TextView tv_status = helper.getView(R.id.tv_status);
        // Flags 0 and 2 share the blue text colour and light-blue background and differ only in
        // wording; flag 1 gets the grey style. Any other value sets none of the three, so a
        // recycled row keeps the status it showed for its earlier item.
        int checkFlag = item.getCheckFlag();
        if (checkFlag==0){
            helper.setText(R.id.tv_status, "待审核详情");
            UIUtils.setTextColor(tv_status,"#4179EF");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_corner_circle_light_blue);
        }else if (checkFlag==1){
            helper.setText(R.id.tv_status, "审核通过");
            UIUtils.setTextColor(tv_status,"#999999");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_corner_circle_light_grey);
        }else if (checkFlag==2){
            helper.setText(R.id.tv_status, "驳回详情");
            UIUtils.setTextColor(tv_status,"#4179EF");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_corner_circle_light_blue);
        }
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
