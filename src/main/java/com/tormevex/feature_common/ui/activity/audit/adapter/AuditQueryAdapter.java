/*
 * Binds each audit record to a common_item_audit row. The row shows the team name with a fixed
 * suffix, the check time, and a status badge whose text, colour and background follow the record's
 * checkFlag.
 */
package com.tormevex.feature_common.ui.activity.audit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.AuditQueryResultBean;

import java.util.List;

public class AuditQueryAdapter extends BaseQuickAdapterTag<AuditQueryResultBean.ListBean> {

    public AuditQueryAdapter(int layoutResId, @Nullable List<AuditQueryResultBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AuditQueryResultBean.ListBean item) {
        // String concatenation is used here, so a team named A reads "A-队伍信息提交审核" and a null team
        // name becomes "null-队伍信息提交审核".
        helper.setText(R.id.tv_name, item.getTeamName()+"-队伍信息提交审核")
                .setText(R.id.tv_time,  item.getCheckTime());


        TextView tv_status = helper.getView(R.id.tv_status);
        // A value of 0 gives a blue pending badge, 1 a grey approved badge and 2 a blue rejected
        // badge. Any other value leaves the status view as it was last bound, which for a recycled
        // row is another item's badge.
        int checkFlag = item.getCheckFlag();
        if (checkFlag ==0){
            helper.setText(R.id.tv_status, "待审核详情");
            UIUtils.setTextColor(tv_status, "#4179EF");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_corner_circle_light_blue);
        }else if (checkFlag ==1){
            helper.setText(R.id.tv_status, "审核通过");
            UIUtils.setTextColor(tv_status, "#999999");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_corner_circle_light_grey);
        }else if (checkFlag ==2){
            helper.setText(R.id.tv_status, "驳回详情");
            UIUtils.setTextColor(tv_status, "#4179EF");
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_corner_circle_light_blue);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
