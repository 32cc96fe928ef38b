/*
 * Binds one row per team in a cooperation list: an avatar with a fixed fallback URL, the team name
 * and info chips for head count and years of experience. Tapping a row opens the cooperation
 * project list for that team's id. The swipe listener is only stored and returned here.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.team.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.team.TeamCooperationListResultBean;
import com.beldeno.gys.ui.activity.project.cooperation.list.TeamCooperationProjectListActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamCooperationListAdapter extends BaseQuickAdapterTag<TeamCooperationListResultBean.RecordsBean> {

    public TeamCooperationListAdapter(int layoutResId, List<TeamCooperationListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCooperationListResultBean.RecordsBean item) {
        ImageView iv_team = helper.getView(R.id.iv_team);

        String avatarUrl = item.getAvatarUrl();
        // When StringUtils.isNull reports no avatar, a fixed default image URL is loaded instead.
        if (StringUtils.isNull(avatarUrl)) {
            avatarUrl = "https://assets.example/avatar.png";
        }
        GlideUtils.loadImageView(mContext, avatarUrl, iv_team);

        helper.setText(R.id.tv_name, item.getTeamName());

        List<String> requiredInfoList = new ArrayList<>();

        // Exactly two chips are ever built here, so only tag1 and tag2 receive text and the
        // branches for indexes 2 to 5 are not reached.
        requiredInfoList.add(item.getPersonNum() + "人");
        requiredInfoList.add(item.getJobYear() + "年施工经验");


        LinearLayout line2 = helper.getView(R.id.item_required_info_line2);
        // With always two chips, the size check is never above three and the second chip row is
        // always gone.
        if (requiredInfoList.size() <= 3) {
            UIUtils.setViewGone(line2);
        } else {
            UIUtils.setViewVisible(line2);
        }

        for (int i = 0; i < requiredInfoList.size(); i++) {
            if (i == 0) {
                helper.setText(R.id.tv_required_info_tag1, "" + requiredInfoList.get(i));
            } else if (1 == i) {
                helper.setText(R.id.tv_required_info_tag2, "" + requiredInfoList.get(i));
            } else if (2 == i) {
                helper.setText(R.id.tv_required_info_tag3, "" + requiredInfoList.get(i));
            } else if (3 == i) {
                helper.setText(R.id.tv_required_info_tag4, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            } else if (4 == i) {
                helper.setText(R.id.tv_required_info_tag5, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            } else if (5 == i) {
                helper.setText(R.id.tv_required_info_tag6, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            }
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到协作项目列表界面
                LogUtils.e(mTag + "TeamCooperationProjectListActivity---id:" + item.getTeamId());
                // The team id from this row is passed to the cooperation project list.
                TeamCooperationProjectListActivity.startActivity(mContext, item.getTeamId());
            }
        });
    }

    //点击的回调事件
    public interface onSwipeListener {
        void onCancel(int position, int id);
    }

    /**
     * Set and read through the accessors below; nothing in this class calls it.
     */
    private onSwipeListener mOnSwipeListener;

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnCancelListener(onSwipeListener mOnCancelListener) {
        mOnSwipeListener = mOnCancelListener;
    }
}
