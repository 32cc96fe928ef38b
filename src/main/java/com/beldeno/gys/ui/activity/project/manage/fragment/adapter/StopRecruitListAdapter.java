/*
 * Binds each stopped-recruitment project row with its name, address and stop time, and shows or
 * hides the button row. Restart and delete taps are sent to the StopRecruitFragment set through
 * setFragment, with the row's project id. A tap on the row opens the project detail read-only.
 * Listeners are set again on every bind so that recycled views act on their current item.
 */
package com.beldeno.gys.ui.activity.project.manage.fragment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.ui.activity.project.manage.detail.ProjectBusinessDetailActivity;
import com.beldeno.gys.ui.activity.project.manage.fragment.StopRecruitFragment;

import java.util.List;

public class StopRecruitListAdapter extends BaseQuickAdapterTag<ProjectManageListResultBean.ListBean> {
    private onSwipeListener mOnSwipeListener;
    /**
     * Applied only when a row is bound, so toggling it needs a rebind before visible rows change.
     */
    boolean isShowBtnView;

    public void setFragment(StopRecruitFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Receives restart and delete; it must be set before those buttons are tapped, or the click
     * throws a NullPointerException.
     */
    StopRecruitFragment fragment;

    public StopRecruitListAdapter(int layoutResId, List<ProjectManageListResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManageListResultBean.ListBean item) {
        // Plain concatenation means a null address or stop time shows as the text "null", e.g.
        // "停招时间：null".
        helper.setText(R.id.tv_project_name, item.getProjectName() + "")
                .setText(R.id.tv_location, "工程地址：" + item.getProjectAddress())
                .setText(R.id.tv_time, "停招时间：" + item.getStopTime());
        // true makes the button row VISIBLE; false makes it GONE.
        if (isShowBtnView) {
            helper.setGone(R.id.item_btn, true);
        } else {
            helper.setGone(R.id.item_btn, false);
        }

        // Both actions pass only the project id; the fragment does the request and refreshes the
        // list.
        helper.getView(R.id.tv_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重启
                fragment.getProjectOpenData(item.getProjectId());
            }
        });

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                fragment.getProjectDeleteData(item.getProjectId());
            }
        });

        // false opens the detail screen read-only rather than for editing.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //详情
                ProjectBusinessDetailActivity.startActivity(mContext, item.getProjectId(), false);
            }
        });
    }

    public static interface onSwipeListener {
        void onCancel(int pos, int code);
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnCancelListener(onSwipeListener mOnCancelListener) {
        this.mOnSwipeListener = mOnCancelListener;
    }

    public void setShowBtnView(boolean isShowBtnView) {
        this.isShowBtnView = isShowBtnView;

    }
}
