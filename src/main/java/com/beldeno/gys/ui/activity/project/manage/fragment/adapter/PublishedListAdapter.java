/*
 * Binds each published-project row: it fills the name, address, update time, open and closed team
 * counts and the follow count, and shows or hides the button row. Refresh and close taps go back
 * to the PublishedFragment given through setFragment, passing the row's project id. Edit, detail
 * and follower-list taps open other activities directly. Listeners are set again on every bind, so
 * a recycled view always acts on the item it currently shows.
 */
package com.beldeno.gys.ui.activity.project.manage.fragment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.StringUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.ui.activity.project.manage.attention.ProjectAttentionTeamListActivity;
import com.beldeno.gys.ui.activity.project.manage.detail.ProjectBusinessDetailActivity;
import com.beldeno.gys.ui.activity.project.manage.fragment.PublishedFragment;

import java.util.List;

public class PublishedListAdapter extends BaseQuickAdapterTag<ProjectManageListResultBean.ListBean> {
    private onSwipeListener mOnSwipeListener;
    /**
     * Read only inside convert, so a change through setShowBtnView reaches rows already on screen
     * only once they are bound again, for example after notifyDataSetChanged.
     */
    boolean isShowBtnView;
    /**
     * Target of the refresh and close taps; setFragment must be called before either button is
     * tapped, or the click throws a NullPointerException.
     */
    PublishedFragment fragment;

    public void setFragment(PublishedFragment fragment) {
        this.fragment = fragment;
    }

    public PublishedListAdapter(int layoutResId, List<ProjectManageListResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManageListResultBean.ListBean item) {
        // Starts empty so that when StringUtils.isNotNull rejects the address, the label reads
        // just "工程地址：" instead of showing the raw value.
        String projectAddressName = "";
        String projectAddress = item.getProjectAddress();
        if (StringUtils.isNotNull(projectAddress)) {
            projectAddressName = projectAddress;
        }
        // The + "" turns a null name into the text "null" rather than failing; the counts are
        // concatenated the same way, e.g. an open count of 3 shows "开启队伍：3个".
        helper.setText(R.id.tv_project_name, item.getProjectName() + "")
                .setText(R.id.tv_location, "工程地址：" + projectAddressName)
                .setText(R.id.tv_time_update, "更新时间：" + item.getUpdated())
                .setText(R.id.tv_team_open_num, "开启队伍：" + item.getOpenTeamNum() + "个")
                .setText(R.id.tv_team_close_num, "关闭队伍：" + item.getCloseTeamNum() + "个")
                .setText(R.id.tv_attention_count, "被关注" + item.getSubNum() + "次");
        // BaseViewHolder.setGone takes a visible flag: true makes the button row VISIBLE and false
        // makes it GONE, so it takes no space.
        if (isShowBtnView) {
            helper.setGone(R.id.item_btn, true);
        } else {
            helper.setGone(R.id.item_btn, false);
        }

        // Each closure captures the item for this bind, so re-setting the listeners here replaces
        // those left on a recycled view from an earlier row.
        helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //刷新
                fragment.getProjectRefreshData(item.getProjectId());
            }
        });

        // Opens the same detail activity as a tap on the whole row; the third argument true opens
        // it for editing and false (below) opens it read-only.
        helper.getView(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改
                ProjectBusinessDetailActivity.startActivity(mContext, item.getProjectId(), true);
            }
        });

        helper.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                fragment.getProjectTeamNumData(item.getProjectId());
            }
        });

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //详情
                ProjectBusinessDetailActivity.startActivity(mContext, item.getProjectId(), false);
            }
        });
        // The follow-count label is itself tappable and opens the list of teams following this
        // project.
        helper.getView(R.id.tv_attention_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //被关注队伍列表

                ProjectAttentionTeamListActivity.startActivity(mContext, item.getProjectId());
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
