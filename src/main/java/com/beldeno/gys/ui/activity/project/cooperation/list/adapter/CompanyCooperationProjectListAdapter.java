/*
 * Shows a company's cooperation projects as a list, one row per record. The base adapter calls
 * convert for each visible row, which fills in the project name, the work period and the address,
 * and makes the row open that project's cooperation detail. A swipe callback can be stored through
 * setOnCancelListener and read back through getOnDelListener.
 */
package com.beldeno.gys.ui.activity.project.cooperation.list.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.StringUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.cooperation.CompanyCooperationProjectListResultBean;
import com.beldeno.gys.ui.activity.project.cooperation.detail.CooperationDetailActivity;

import java.util.List;

/***合作项目 列表 适配器
 */

public class CompanyCooperationProjectListAdapter extends BaseQuickAdapterTag<CompanyCooperationProjectListResultBean.RecordsBean> {


    /**
     * Holds the callback set by setOnCancelListener and returned by getOnDelListener; it stays
     * null until that setter is called.
     */
    private CompanyCooperationProjectListAdapter.onSwipeListener mOnSwipeListener;


    public CompanyCooperationProjectListAdapter(int layoutResId, List<CompanyCooperationProjectListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCooperationProjectListResultBean.RecordsBean item) {

        // The period row reads "项目工期：start - end", and each date first passes through
        // StringUtils.replaceLineToPoint.
        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_time, "项目工期：" + StringUtils.replaceLineToPoint(item.getStartTime()) + " - " + StringUtils.replaceLineToPoint(item.getEndTime()))
                .setText(R.id.tv_location, "工程地址：" + item.getProjectAddress());

        // The listener captures this row's item, so each tap opens the detail page for the record
        // bound here, using its projectId.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CooperationDetailActivity.startActivity(mContext, item.getProjectId());
            }
        });


    }



    public CompanyCooperationProjectListAdapter.onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnCancelListener(CompanyCooperationProjectListAdapter.onSwipeListener mOnCancelListener) {
        this.mOnSwipeListener = mOnCancelListener;
    }


    /**
     * Takes the row position and an int tag.
     */
    public interface onSwipeListener {
        void onCancel(int position, int tag);
    }

}
