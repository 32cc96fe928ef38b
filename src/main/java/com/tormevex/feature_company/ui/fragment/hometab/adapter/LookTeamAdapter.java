/*
 * Binds one team record to a list row: avatar, team name, up to six info chips and up to three
 * name/value tag pairs. Tapping the row opens the team detail route with the record's id. Rows are
 * recycled, so each bind resets visibility before it fills views, and no state is left over from
 * an earlier item.
 */
package com.tormevex.feature_company.ui.fragment.hometab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.lookteam.LookTeamResultBean;

import java.util.ArrayList;
import java.util.List;

public class LookTeamAdapter extends BaseQuickAdapterTag<LookTeamResultBean.RecordsBean> {

    public LookTeamAdapter(int layoutResId, List<LookTeamResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LookTeamResultBean.RecordsBean item) {
        ImageView iv = helper.getView(R.id.iv_company);
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), iv);
        helper.setText(R.id.tv_name, item.getTeamName());

        //拼接所需要的队伍信息
        List<String> requiredInfoList = new ArrayList<>();
        List<String> teamTypeNameList = item.getTeamTypeName();
        if (teamTypeNameList != null && teamTypeNameList.size() > 0) {
            requiredInfoList.addAll(teamTypeNameList);
        }
        // These two entries are always added, so the list has at least two entries, and chips 1
        // and 2 are always filled and never hidden.
        requiredInfoList.add(item.getPersonNum() + "人");
        requiredInfoList.add(item.getJobYear() + "年施工经验");
        LinearLayout line2 = helper.getView(R.id.item_required_info_line2);

        // The second chip row is shown only when there are more than three entries. With no team
        // types there are two entries and it stays gone.
        if (requiredInfoList.size() <= 3) {
            UIUtils.setViewGone(line2);
        } else {
            UIUtils.setViewVisible(line2);
        }

        // Chips 3 to 6 are hidden first so that a recycled row does not keep chips from its
        // previous item. The loop below shows only the chips it fills.
        helper.setVisible(R.id.tv_required_info_tag3, false)
                .setVisible(R.id.tv_required_info_tag4, false)
                .setVisible(R.id.tv_required_info_tag5, false)
                .setVisible(R.id.tv_required_info_tag6, false);
        // Entries past the sixth have no chip and are dropped.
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

        List<LookTeamResultBean.RecordsBean.TagListBean> tags = item.getTagList();
        // A null or empty tag list hides the whole tag block.
        if (tags != null && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);
            int size = tags.size();
            // All three tag slots and both separators are made visible, then hidden by size. Size
            // 1 hides slots 2 and 3 and both separators, size 2 hides slot 3 and line2, and size 3
            // or more keeps everything.
            helper.setVisible(R.id.item_tag2, true).setVisible(R.id.item_tag3, true)
                    .setVisible(R.id.line1, true).setVisible(R.id.line2, true);
            if (1 == size) {
                helper.setVisible(R.id.item_tag2, false);
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line1, false);
                helper.setVisible(R.id.line2, false);

            } else if (2 == size) {
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line2, false);
            }

            // Only the first three tags are shown; any others are ignored.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    helper.setText(R.id.tv_tag1_name, tags.get(i).getName())
                            .setText(R.id.tv_tag1_value, tags.get(i).getVal());
                } else if (1 == i) {
                    helper.setText(R.id.tv_tag2_name, tags.get(i).getName())
                            .setText(R.id.tv_tag2_value, tags.get(i).getVal());
                } else if (2 == i) {
                    helper.setText(R.id.tv_tag3_name, tags.get(i).getName())
                            .setText(R.id.tv_tag3_value, tags.get(i).getVal());
                }
            }

        } else {
            helper.setVisible(R.id.item_tag, false);
        }

        // The listener is set again on each bind and captures this bind's final item, so a
        // recycled row opens the record it now shows, with its id passed as the int extra "id".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/team/TeamDetailActivity")
                        .withInt("id", item.getId())
                        .navigation();
            }
        });

    }
}
