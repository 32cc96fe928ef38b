/*
 * Binds the rows of ProjectMyAttentionFragment's followed-projects list: each row shows name,
 * address and publish time, switches its tags and title colour by status, opens
 * ProjectDetailActivity on tap and reports unfollow taps through onSwipeListener. The fragment
 * supplies the listener and turns onCancel into an unfollow request; the adapter itself removes no
 * rows.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.project.tab.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseItemDraggableAdapterTag;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.CommunicationListResultBean;
import com.beldeno.gys.ui.activity.project.detail.ProjectDetailActivity;

import java.util.List;

/**
 * 我的关注
 */
public class ProjectMyAttentionListAdapter extends BaseItemDraggableAdapterTag<CommunicationListResultBean.RecordsBean> {
    private onSwipeListener mOnSwipeListener;

    public ProjectMyAttentionListAdapter(int layoutResId, List<CommunicationListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunicationListResultBean.RecordsBean item) {
        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_location, "工程地址：" + item.getProjectAddress())
                .setText(R.id.tv_time, "发布时间：" + item.getCreated());

        // status 为 -1 时置灰并显示关闭标签，为 0 或 1 时显示正常标签
        int status = item.getStatus();
        // Status -1 also shows tv_status, while 0 and 1 hide it; each branch sets all four views,
        // so a recycled holder is fully reset for these values, and any other status leaves them
        // as the previous row set them.
        if (-1 == status) {
            helper.setGone(R.id.tv_status, true);
            UIUtils.setTextColor((TextView) helper.getView(R.id.tv_project_name), "#B5B5B5");
            helper.setGone(R.id.tv_project_tag_close, true);
            helper.setGone(R.id.tv_project_tag, false);
        } else if (status == 0 || 1 == status) {
            helper.setGone(R.id.tv_status, false);
            UIUtils.setTextColor((TextView) helper.getView(R.id.tv_project_name), "#ff323233");
            helper.setGone(R.id.tv_project_tag_close, false);
            helper.setGone(R.id.tv_project_tag, true);
        }


        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到详情
                ProjectDetailActivity.startActivity(mContext, item.getProjectId());
            }
        });

        // 取消关注
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // Sends the project id, which the fragment puts in the unfollow request, and
                    // the position read at click time.
                    mOnSwipeListener.onCancel(helper.getAdapterPosition(), item.getProjectId());
                }
            }
        });

    }

    /**
     * Both getters return and both setters write one shared field, so the last setter call decides
     * the listener for both callbacks.
     */
    public onSwipeListener getOnCancelListener() {
        return mOnSwipeListener;
    }

    public onSwipeListener getOnTopListener() {
        return mOnSwipeListener;
    }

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
