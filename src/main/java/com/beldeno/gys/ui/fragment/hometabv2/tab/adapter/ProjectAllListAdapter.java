/*
 * Binds project records to list rows and routes taps on them. Each row gets the name, address,
 * refresh time and up to three name/value tags. Rows are recycled, so convert first writes units
 * into the record's own tag values, then turns all tag slots back on and hides the ones the tag
 * count does not need. The click listener reads teamCheckFlag when the row is tapped, not when it
 * is bound. That flag chooses between opening project details and prompting for team info.
 */
package com.beldeno.gys.ui.fragment.hometabv2.tab.adapter;

import android.app.Dialog;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.list.ProjectAllListResultBean;
import com.beldeno.gys.ui.activity.project.detail.ProjectDetailActivity;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.TeamBasicInfoActivity;

import java.util.List;

public class ProjectAllListAdapter extends BaseQuickAdapterTag<ProjectAllListResultBean.RecordsBean> {

    public ProjectAllListAdapter(int layoutResId, List<ProjectAllListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    int teamCheckFlag;
    int teamShowFlag;

    @Override
    protected void convert(BaseViewHolder helper, ProjectAllListResultBean.RecordsBean item) {
        // String concatenation hands setText a String whatever type getRefreshTime returns.
        helper.setText(R.id.tv_name, item.getProjectName())
                .setText(R.id.tv_location, item.getProjectAddress())
                .setText(R.id.tv_date, "" + item.getRefreshTime());

        List<ProjectAllListResultBean.RecordsBean.TagsBean> tags = item.getTags();

        // A null or empty tag list hides the whole tag strip (item_tag), so a reused row does not
        // keep its previous record's tags.
        if (tags != null && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);
            //遍历给tag添加单位
            for (int i = 0; i < tags.size(); i++) {
                ProjectAllListResultBean.RecordsBean.TagsBean tagsBean = tags.get(i);
                String name = tagsBean.getName();
                if (StringUtils.isNotNull(name)) {
                    String val = tagsBean.getVal();
                    // The duration value gets 天 and the amount value gets 元, written back into the
                    // bean. Because convert runs again whenever the row is rebound, the contains
                    // checks stop the unit from doubling: "30" becomes "30天" on the first bind and
                    // stays "30天" after scrolling back.
                    if (name.equals("项目工期")) {
                        if (!val.contains("天")) {
                            tagsBean.setVal(val + "天");
                        }
                    }
                    if (name.equals("项目金额")) {
                        if (!val.contains("元")) {
                            tagsBean.setVal(val + "元");
                        }
                    }
                }
            }


            int tagSize = tags.size();
            //复用的条目先恢复显示
            helper.setVisible(R.id.item_tag2, true);
            helper.setVisible(R.id.item_tag3, true);
            helper.setVisible(R.id.line1, true);
            helper.setVisible(R.id.line2, true);
            // Slots follow the tag count. One tag hides slots 2 and 3 and both divider lines. Two
            // tags hide slot 3 and line2. Three or more leave everything shown, and the loop below
            // fills only indexes 0 to 2.
            if (1 == tagSize) {
                helper.setVisible(R.id.item_tag2, false);
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line1, false);
                helper.setVisible(R.id.line2, false);
            } else if (2 == tagSize) {
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line2, false);
            }
            for (int i = 0; i < tagSize; i++) {
                if ((0 == i)) {
                    helper.setText(R.id.tv_tag1_name, tags.get(i).getName())
                            .setText(R.id.tv_tag1_value, tags.get(i).getVal());
                } else if ((1 == i)) {
                    helper.setText(R.id.tv_tag2_name, tags.get(i).getName())
                            .setText(R.id.tv_tag2_value, tags.get(i).getVal());
                } else if ((2 == i)) {
                    helper.setText(R.id.tv_tag3_name, tags.get(i).getName())
                            .setText(R.id.tv_tag3_value, tags.get(i).getVal());
                }
            }

        } else {
            helper.setVisible(R.id.item_tag, false);
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e(mTag + "teamCheckFlag--" + teamCheckFlag);
                LogUtils.e(mTag + "teamShowFlag--" + teamShowFlag);
                // Only -1 leads to the prompt. The field starts at 0, so until
                // setTeamCheckFlag(-1) is called a tap opens ProjectDetailActivity with the record
                // id.
                if (teamCheckFlag == -1) {
                    showDialog();
                } else {
                    ProjectDetailActivity.startActivity(mContext, item.getId());
                }
            }
        });
    }

    /**
     * Shows a modal prompt asking the user to complete the team's basic info first. The left
     * button only dismisses it. The right button dismisses it and starts TeamBasicInfoActivity
     * with the adapter's context.
     */
    private void showDialog() {
        //显示dialog
        new MessageRoundBtnDialog.Builder(mContext)
                .setHaveTitle(true)
                .setIsCancle(false)
                .setTitle("温馨提示")
                .setMessage("请先完善队伍基础信息！")
                .setLeftButton("取消")
                .setRightButton("确定")
                .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        TeamBasicInfoActivity.startActivity(mContext);
                    }
                }).build().show();
    }

    /**
     * Every bound row's listener reads this field at tap time, so changing it takes effect without
     * notifying the adapter.
     */
    public void setTeamCheckFlag(int teamCheckFlag) {
        this.teamCheckFlag = teamCheckFlag;
    }

    public void setTeamShowFlag(int teamShowFlag) {
        this.teamShowFlag = teamShowFlag;
    }
}
