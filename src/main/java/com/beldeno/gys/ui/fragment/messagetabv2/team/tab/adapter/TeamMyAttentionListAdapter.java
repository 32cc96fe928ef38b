/*
 * Binds one row per followed team: avatar with a fixed fallback URL, name, up to six info chips
 * and up to three tag labels in a wrapping flexbox list. Tapping a row opens the team detail
 * screen for the item id. The cancel button reports the row position and team id to the listener
 * set through setOnCancelListener, so the caller can unfollow and remove the row.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.team.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.team.TeamMyAttentionListResultBean;
import com.beldeno.gys.ui.activity.company.detail.adapter.FlexboxAdapter;
import com.beldeno.gys.ui.activity.teaminfo.detail.TeamDetailActivityV2;

import java.util.ArrayList;
import java.util.List;

//协作信息-消息tab界面-施工队页面-关注列表 的
public class TeamMyAttentionListAdapter extends BaseQuickAdapterTag<TeamMyAttentionListResultBean.RecordsBean> {

    public TeamMyAttentionListAdapter(int layoutResId, List<TeamMyAttentionListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMyAttentionListResultBean.RecordsBean item) {
        ImageView iv_team = helper.getView(R.id.iv_team);

        String avatarUrl = item.getAvatarUrl();
        // Empty or null avatars, as judged by StringUtils.isNull, load a fixed default image URL.
        if (StringUtils.isNull(avatarUrl)) {
            avatarUrl = "https://assets.example/avatar.png";
        }

        GlideUtils.loadImageView(mContext, avatarUrl, iv_team);

        helper.setText(R.id.tv_name, item.getTeamName());

        List<String> requiredInfoList = new ArrayList<>();

        List<String> teamTypeNameList = item.getTeamTypeName();
        if (teamTypeNameList != null && teamTypeNameList.size() > 0) {
            // Team type names come first, then the two fixed entries, so the list always has at
            // least two chips.
            requiredInfoList.addAll(teamTypeNameList);
        }

        requiredInfoList.add(item.getPersonNum() + "人");
        requiredInfoList.add(item.getJobYear() + "年施工经验");

        LinearLayout line2 = helper.getView(R.id.item_required_info_line2);
        // For example, three type names plus the two fixed entries give five chips, which shows
        // the second row and fills tags 1 to 5.
        if (requiredInfoList.size() <= 3) {
            UIUtils.setViewGone(line2);
        } else {
            UIUtils.setViewVisible(line2);
        }

        // Reset for recycled rows: tags 3 to 6 start hidden and only the slots filled below are
        // shown again.
        helper.setVisible(R.id.tv_required_info_tag3, false);
        helper.setVisible(R.id.tv_required_info_tag4, false);
        helper.setVisible(R.id.tv_required_info_tag5, false);
        helper.setVisible(R.id.tv_required_info_tag6, false);
        // Chip i goes to tag view i+1; chips beyond the sixth are dropped.
        for (int i = 0; i < requiredInfoList.size(); i++) {
            if (i == 0) {
                helper.setText(R.id.tv_required_info_tag1, "" + requiredInfoList.get(i));
            } else if (1 == i) {
                helper.setText(R.id.tv_required_info_tag2, "" + requiredInfoList.get(i));
            } else if (2 == i) {
                helper.setText(R.id.tv_required_info_tag3, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag3, true);
            } else if (3 == i) {
                helper.setText(R.id.tv_required_info_tag4, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag4, true);
            } else if (4 == i) {
                helper.setText(R.id.tv_required_info_tag5, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag5, true);
            } else if (5 == i) {
                helper.setText(R.id.tv_required_info_tag6, "" + requiredInfoList.get(i));
                helper.setVisible(R.id.tv_required_info_tag6, true);
            }
        }

        List<TeamMyAttentionListResultBean.RecordsBean.TagListBean> tags = item.getTagList();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//设置侧轴的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置主轴上子元素的排列方式

        // Only the first three tag values are kept, because the loop breaks after index 2.
        if (tags != null && tags.size() > 0) {
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                tagList.add(tags.get(i).getVal());
                if (i == 2) {
                    break;
                }
            }
            RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_tag);
            recyclerview_certification.setLayoutManager(flexboxLayoutManager);
            FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_tv_blue, tagList);
            recyclerview_certification.setAdapter(flexboxAdapterCert);
        } else {
            RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_tag);
            // Clears tags left over from a previously bound item when this one has none.
            recyclerview_certification.setAdapter(null);
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到施工队详情界面
                TeamDetailActivityV2.startActivity(mContext, item.getId());
            }
        });

        // The cancel tap does nothing until a listener is registered.
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    // The position is read at tap time, so it follows any inserts or removals
                    // since binding; RecyclerView returns NO_POSITION (-1) if the row is no longer
                    // in the adapter.
                    mOnSwipeListener.onCancel(helper.getAdapterPosition(), item.getId());
                }
            }
        });
    }

    //点击的回调事件
    public interface onSwipeListener {
        void onCancel(int position, int id);
    }

    /**
     * The one listener slot for cancel taps; a later setOnCancelListener call replaces the earlier
     * one.
     */
    private onSwipeListener mOnSwipeListener;

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnCancelListener(onSwipeListener mOnCancelListener) {
        mOnSwipeListener = mOnCancelListener;
    }
}
