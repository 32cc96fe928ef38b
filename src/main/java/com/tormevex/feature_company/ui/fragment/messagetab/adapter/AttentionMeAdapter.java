/*
 * Binds each contact record to a list row. It loads the avatar, shows the created value and team
 * name, lays out up to six info chips and up to three name/value tag blocks, and opens the team
 * detail route when the row is tapped. The chips come from the team type names, followed by a head
 * count and a years-of-experience entry, and their count decides whether the second chip row
 * shows. convert runs on every bind of a recycled row, so each visibility that varies is reset
 * there before the data sets it again.
 */
package com.tormevex.feature_company.ui.fragment.messagetab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.message.AttentionMeResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系过我的
 */
public class AttentionMeAdapter extends BaseQuickAdapterTag<AttentionMeResultBean.RecordsBean> {

    /**
     * layoutResId is the row layout and data becomes the backing list of the base adapter.
     */
    public AttentionMeAdapter(int layoutResId, List<AttentionMeResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttentionMeResultBean.RecordsBean item) {

        //机构logo
        ImageView iv = helper.getView(R.id.iv_company);
        // The context comes from the base adapter and the avatar URL is loaded into the logo view.
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), iv);

        // Concatenating with an empty string turns the created value into text, so a null value
        // would show as the word null.
        helper.setText(R.id.tv_date, "" + item.getCreated())
                .setText(R.id.tv_name, item.getTeamName());

        //处理数据
        List<String> requiredInfoList = new ArrayList<>();
        //先把队员类别添加进集合
        List<String> teamTypeNameList = item.getTeamTypeName();
        // Type names go first so they fill the leading chips; a null or empty list leaves only the
        // two entries added below.
        if (teamTypeNameList != null && teamTypeNameList.size() > 0) {
            requiredInfoList.addAll(teamTypeNameList);
        }
        // These two entries are always added, so the list never has fewer than two items; for
        // example types ["A","B"], personNum 5 and jobYear 3 give "A", "B", "5人" and "3年施工经验".
        requiredInfoList.add(item.getPersonNum() + "人");
        requiredInfoList.add(item.getJobYear() + "年施工经验");
        //控制几行
        LinearLayout line2 = helper.getView(R.id.item_required_info_line2);
        // The first chip row holds three chips, so more than three entries need the second row;
        // the four-entry example above makes it visible.
        if (requiredInfoList.size() <= 3) {
            UIUtils.setViewGone(line2);
        } else {
            UIUtils.setViewVisible(line2);
        }
        // Slots 3 to 6 start hidden because a recycled row may still show chips from an earlier,
        // longer item, and the loop turns back on only the slots it fills.
        helper.setVisible(R.id.tv_required_info_tag3, false)
                .setVisible(R.id.tv_required_info_tag4, false)
                .setVisible(R.id.tv_required_info_tag5, false)
                .setVisible(R.id.tv_required_info_tag6, false);
        // Each index maps to one fixed slot, and slots 1 and 2 never need showing since at least
        // two entries exist; entries past the sixth have no slot and are not shown.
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

        //标签数据
        List<AttentionMeResultBean.RecordsBean.TagListBean> tags = item.getTagList();
        // A null or empty tag list hides the whole tag area in the else branch.
        if (tags != null && tags.size() > 0) {
            //showTagItem
            helper.setVisible(R.id.item_tag, true);

            int size = tags.size();
            // All tag blocks and both dividers are switched on before the size check hides the
            // spare ones, so a recycled row that had fewer tags gets them back.
            helper.setVisible(R.id.item_tag2, true).setVisible(R.id.item_tag3, true)
                    .setVisible(R.id.line1, true).setVisible(R.id.line2, true);
            // One tag hides blocks 2 and 3 and both dividers, two tags hide only block 3 and the
            // second divider, and three or more keep all of them.
            if (1 == size) {
                helper.setVisible(R.id.item_tag2, false);
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line1, false);
                helper.setVisible(R.id.line2, false);
            } else if (2 == size) {
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line2, false);
            }

            // Only the first three tags are written; any further tags are ignored.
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

        //链接详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            // The final item is captured at bind time, so a tap passes the id of the record bound
            // to this row as the int extra "id".
            @Override
            public void onClick(View view) {
                //跳转到队伍详情页面
                ARouter.getInstance()
                        .build("/team/TeamDetailActivity")
                        .withInt("id", item.getId())
                        .navigation();
            }
        });
    }
}
