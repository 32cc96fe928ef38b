/*
 * Binds one team project from the team detail result into a row with the same view ids as the
 * intro-page project adapter: name, month range, five grey-labelled detail lines, an optional tag
 * line and a horizontal strip of proof-file images. Labels and values are joined into one HTML
 * string per line and rendered with Html.fromHtml, and the strip is fed by a new
 * TeamDetailCooperationAdapter built from the project's proof file list on each bind.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter.detail;

import android.text.Html;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;

import java.util.List;

public class TeamDetailProjectAdapter extends BaseQuickAdapterTag<TeamDetailResultBean.TeamProjectsBean> {
    public TeamDetailProjectAdapter(int layoutResId, List<TeamDetailResultBean.TeamProjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailResultBean.TeamProjectsBean item) {
        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_time, GysUtils.getYearMonth(item.getStartTime()) + "-" + GysUtils.getYearMonth(item.getEndTime()));
        StringBuilder sbProjectDesc = new StringBuilder();
        // Only the label sits inside the font tag, so the value keeps the TextView's own color; a
        // null value becomes the text "null".
        sbProjectDesc.append("<font color=\'#999999\'>项目描述：</font>").append(item.getProjectDesc());
        helper.setText(R.id.tv_project_desc, Html.fromHtml(sbProjectDesc.toString()));
        StringBuilder sbPerformanceDesc = new StringBuilder();
        sbPerformanceDesc.append("<font color=\'#999999\'>业绩描述：</font>").append(item.getProjectResult());
        helper.setText(R.id.tv_performance_desc, Html.fromHtml(sbPerformanceDesc.toString()));
        StringBuilder sbCooperator = new StringBuilder();
        sbCooperator.append("<font color=\'#999999\'>合作单位：</font>").append(item.getCompanyName());
        helper.setText(R.id.tv_cooperator, Html.fromHtml(sbCooperator.toString()));
        StringBuilder sbCertifier = new StringBuilder();
        sbCertifier.append("<font color=\'#999999\'>证明人：</font>").append(item.getProvePerson());
        helper.setText(R.id.tv_certifier, Html.fromHtml(sbCertifier.toString()));
        StringBuilder sbCertifierPhone = new StringBuilder();
        sbCertifierPhone.append("<font color=\'#999999\'>证明人联系方式：</font>").append(item.getProvePersonPhone());
        helper.setText(R.id.tv_certifier_phone, Html.fromHtml(sbCertifierPhone.toString()));
        //标签
        List<String> tags = item.getTags();
        // Visibility is set in both branches since recycled rows keep the state from their last
        // item.
        if (tags != null && tags.size() > 0) {
            StringBuilder sbTag = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                sbTag.append(tags.get(i)).append(" | ");
            }
            helper.setVisible(R.id.tv_tag, true);
            // With tags X, Y and Z the loop builds "X | Y | Z | ", and dropping two characters
            // leaves "X | Y | Z " with a trailing space.
            helper.setText(R.id.tv_tag, sbTag.substring(0, sbTag.length() - 2));
        } else {
            helper.setVisible(R.id.tv_tag, false);
        }
        RecyclerView recyclerview_project = (RecyclerView) helper.getView(R.id.recyclerview_cooperation);
        // Creating the layout manager and adapter on each bind replaces those of the recycled row,
        // so no other project's files linger.
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.HORIZONTAL);
        recyclerview_project.setLayoutManager(lm);
        TeamDetailCooperationAdapter adapter = new TeamDetailCooperationAdapter(R.layout.item_core_member_cooperation, item.getProveFileUrl());
        recyclerview_project.setAdapter(adapter);
    }
}
