/*
 * Binds ProjectMyListResultBean records with the same row layout and tap routing as
 * ProjectAllListAdapter. Each bind writes the name, address and refresh time, and appends units to
 * the record's tag values. It then shows one to three tag slots by resetting them all to visible
 * and hiding the extras. A tap checks teamCheckFlag at that moment and either prompts for team
 * basic info or opens ProjectDetailActivity.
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
import com.beldeno.gys.bean.project.list.ProjectMyListResultBean;
import com.beldeno.gys.ui.activity.project.detail.ProjectDetailActivity;
import com.beldeno.gys.ui.activity.teaminfo.basicinfo.TeamBasicInfoActivity;

import java.util.List;

public class ProjectMyListAdapter extends BaseQuickAdapterTag<ProjectMyListResultBean.RecordsBean> {

    public ProjectMyListAdapter(int layoutResId, List<ProjectMyListResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    int teamCheckFlag;
    int teamShowFlag;

    @Override
    protected void convert(BaseViewHolder helper, ProjectMyListResultBean.RecordsBean item) {
        // Concatenating with "" makes setText receive a String regardless of what getRefreshTime
        // returns.
        helper.setText(R.id.tv_name, item.getProjectName())
                .setText(R.id.tv_location, item.getProjectAddress())
                .setText(R.id.tv_date, "" + item.getRefreshTime());

        List<ProjectMyListResultBean.RecordsBean.TagsBean> tags = item.getTags();

        // With no tags the whole tag strip is hidden, so a recycled row shows none of the previous
        // record's tags.
        if (tags != null && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);
            //遍历给tag添加单位
            for (int i = 0; i < tags.size(); i++) {
                ProjectMyListResultBean.RecordsBean.TagsBean tagsBean = tags.get(i);
                String name = tagsBean.getName();
                if (StringUtils.isNotNull(name)) {
                    String val = tagsBean.getVal();
                    // Units are stored back into the bean, so the contains checks keep a second
                    // bind from adding them again. For example, "90" turns into "90天" once, and an
                    // amount "5000" into "5000元". A value that already holds the unit is left as
                    // is.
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
            // Visible slots match the tag count. One tag leaves only slot 1 and no dividers. Two
            // tags leave slots 1 and 2 with line1. Three or more show everything, but only indexes
            // 0 to 2 are written below.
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
                // -1 is the only value that triggers the prompt. The unset field is 0, which opens
                // details for item.getId().
                if (teamCheckFlag == -1) {
                    showDialog();
                } else {
                    ProjectDetailActivity.startActivity(mContext, item.getId());
                }
            }
        });
    }

    /**
     * The left button just dismisses the dialog. The right one dismisses it and starts
     * TeamBasicInfoActivity, where the user can fill in the team info the message asks for.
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
     * Each row's listener reads this at tap time, so an update applies to rows already on screen
     * without rebinding.
     */
    public void setTeamCheckFlag(int teamCheckFlag) {
        this.teamCheckFlag = teamCheckFlag;
    }

    public void setTeamShowFlag(int teamShowFlag) {
        this.teamShowFlag = teamShowFlag;
    }
}
