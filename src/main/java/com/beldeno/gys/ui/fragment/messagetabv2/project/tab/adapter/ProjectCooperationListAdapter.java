/*
 * Binds project-cooperation rows showing name, address and a start-to-end duration, and opens
 * CooperationDetailActivity for the tapped row's project id. The cancel and top setters write one
 * shared listener field, so the last one called wins.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.project.tab.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseItemDraggableAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.project.ProjectCooperationListResultBean;
import com.beldeno.gys.ui.activity.project.cooperation.detail.CooperationDetailActivity;

import java.util.List;

/**
 * 项目合作
 */
public class ProjectCooperationListAdapter extends BaseItemDraggableAdapterTag<ProjectCooperationListResultBean.RecordsBean> {
    private onSwipeListener mOnSwipeListener;

    public ProjectCooperationListAdapter(int layoutResId, List<ProjectCooperationListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectCooperationListResultBean.RecordsBean item) {
        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_location, "工程地址：" + item.getProjectAddress())
                .setText(R.id.tv_time, "项目工期：" + item.getStartTime() + "-" + item.getEndTime());

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到合作详情
                CooperationDetailActivity.startActivity(mContext, item.getProjectId());
            }
        });


    }

    public onSwipeListener getOnCancelListener() {
        return mOnSwipeListener;
    }

    public onSwipeListener getOnTopListener() {
        return mOnSwipeListener;
    }

    /**
     * Writes the same field as setOnTopListener, so calling either replaces the other.
     */
    public void setOnCancelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public void setOnTopListener(onSwipeListener mOnTopListener) {
        this.mOnSwipeListener = mOnTopListener;
    }

    public interface onSwipeListener {
        void onTop(int pos, int id);

        void onCancel(int pos, int id);
    }
}
