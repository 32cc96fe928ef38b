/*
 * Renders each closed recruitment requirement as a row: the team category title, up to three
 * name/value tag pairs, the cooperating team name and an action row. The parent detail adapter
 * creates it, then sets the edit flag and the host activity. Clicks go back to that activity to
 * reopen the requirement, or open the requirement's detail screen.
 */
package com.beldeno.gys.ui.activity.project.manage.detail.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.ui.activity.lookteam.TeamRequireDetailActivity;
import com.beldeno.gys.ui.activity.project.infomodify.adapter.ProjectInfoInsertModifyMultiAdapter;
import com.beldeno.gys.ui.activity.project.manage.detail.ProjectBusinessDetailActivity;

import java.util.List;

/**
 * 已关闭招募需求Adapter
 */

public class ProjectBusinessTeamCloseListAdapter extends BaseQuickAdapterTag<ProjectInfoBean.StopWorkListVosBean> {

    /**
     * When true the action row is VISIBLE; when false it is GONE and takes no space.
     */
    boolean isShowBtnView;
    ProjectInfoInsertModifyMultiAdapter projectInfoInsertModifyMultiAdapter;
    int status;

    public void setShowBtnView(boolean showBtnView) {
        isShowBtnView = showBtnView;
    }

    public void setAdapterClass(ProjectInfoInsertModifyMultiAdapter projectInfoInsertModifyMultiAdapter) {
        this.projectInfoInsertModifyMultiAdapter = projectInfoInsertModifyMultiAdapter;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setActivity(ProjectBusinessDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Must be set before the reopen button is tapped, because the click calls straight into it.
     */
    ProjectBusinessDetailActivity activity;


    public ProjectBusinessTeamCloseListAdapter(int layoutResId, List<ProjectInfoBean.StopWorkListVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectInfoBean.StopWorkListVosBean item) {
        // The returned position is discarded; the call has no effect on the binding.
        helper.getPosition();
        helper.setText(R.id.tv_name, "寻找" + item.getTeamType().getCategoryName());
        List<ProjectInfoBean.StopWorkListVosBean.TagsBean> tags = item.getTags();
        // All three slots and both dividers are made visible first, because a recycled row may
        // still have them hidden from an earlier item.
        if (tags != null && tags.size() > 0) {
            helper.setVisible(R.id.item_tag, true);
            helper.setVisible(R.id.item_tag2, true);
            helper.setVisible(R.id.item_tag3, true);
            helper.setVisible(R.id.line1, true);
            helper.setVisible(R.id.line2, true);
            int size = tags.size();
            // One tag hides slots 2 and 3 with both dividers, and two tags hide only slot 3 and
            // the second divider. Three or more tags keep everything visible.
            if (1 == size) {
                helper.setVisible(R.id.item_tag2, false);
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line1, false);
                helper.setVisible(R.id.line2, false);
            } else if (2 == size) {
                helper.setVisible(R.id.item_tag3, false);
                helper.setVisible(R.id.line2, false);
            }
            //循环遍历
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
            // INVISIBLE rather than GONE, so the tag area still keeps its height.
            helper.setVisible(R.id.item_tag, false);
            LogUtils.e(mTag + "tags == null");
        }

        //设置合作团队名称
        String teamName = item.getTeamName();
        // With no team name, the row shows "未合作" and clears the team name field; with one, the
        // label is cleared so that a recycled row drops it.
        if (StringUtils.isNull(teamName)) {
            helper.setText(R.id.tv_cooperation, "未合作");
            helper.setText(R.id.tv_team_name, "");
        } else {
            helper.setText(R.id.tv_cooperation, "");
            helper.setText(R.id.tv_team_name, teamName);
        }

        //显示或隐藏btnView
        if (isShowBtnView) {
            helper.setVisible(R.id.item_btn, true);
        } else {
            helper.setGone(R.id.item_btn, false);
        }


        TextView tv_open = helper.getView(R.id.tv_open);
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the host activity to reopen this closed requirement by its id.
                activity.getProjectInfoTeamOpenData(item.getId());
            }
        });
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere else on the row opens the read-only requirement detail screen.
                TeamRequireDetailActivity.startActivity(mContext, item.getId());
            }
        });
    }
}
