/*
 * Binds each unpublished project row with its name, address and modification time, and shows or
 * hides the button row. Delete taps go to the UnpublishedFragment set through setFragment. The
 * edit button and a row tap both open ProjectBusinessDetailActivity, editable and read-only
 * respectively. Listeners are set again on every bind so that recycled views use their current
 * item.
 */
package com.beldeno.gys.ui.activity.project.manage.fragment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.ui.activity.project.manage.detail.ProjectBusinessDetailActivity;
import com.beldeno.gys.ui.activity.project.manage.fragment.UnpublishedFragment;

import java.util.List;

public class UnpublishedListAdapter extends BaseQuickAdapterTag<ProjectManageListResultBean.ListBean> {
    private onSwipeListener mOnSwipeListener;
    /**
     * Read only in convert, so a change through setShowBtnView affects rows only when they are
     * bound again.
     */
    boolean isShowBtnView;
    /**
     * Needed only by the delete button; it must be set before that tap, or the click throws a
     * NullPointerException.
     */
    UnpublishedFragment fragment;

    public void setFragment(UnpublishedFragment fragment) {
        this.fragment = fragment;
    }

    public UnpublishedListAdapter(int layoutResId, List<ProjectManageListResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManageListResultBean.ListBean item) {
        // The time label reads the item's created value; a null address or time prints as "null"
        // through string concatenation.
        helper.setText(R.id.tv_project_name, item.getProjectName() + "")
                .setText(R.id.tv_location, "工程地址：" + item.getProjectAddress())
                .setText(R.id.tv_time, "修改时间：" + item.getCreated());
        // true makes the button row VISIBLE; false makes it GONE.
        if (isShowBtnView) {
            helper.setGone(R.id.item_btn, true);
        } else {
            helper.setGone(R.id.item_btn, false);
        }

        // Passing true opens the detail activity in edit mode; the row tap below passes false for
        // read-only viewing.
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改
                //修改项目
                ProjectBusinessDetailActivity.startActivity(mContext, item.getProjectId(), true);
            }
        });

        // Only the project id is handed over; the fragment carries out the deletion.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                fragment.getDeleteProject(item.getProjectId());
            }
        });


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
