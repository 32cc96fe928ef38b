/*
 * Binds one team project from the team intro result into a row: name, a month range, five
 * grey-labelled detail lines, an optional tag line and a horizontal strip of proof files. Each
 * detail line joins its label and value into one HTML string rendered by Html.fromHtml, and the
 * strip gets a new TeamCooperationAdapter on each bind.
 */
package com.beldeno.gys.ui.activity.teaminfo.basicinfo.adapter;

import android.text.Html;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

public class TeamProjectAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.TeamProjectsBean> {
    public TeamProjectAdapter(int layoutResId, List<TeamIntroResultBean.TeamProjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.TeamProjectsBean item) {
        // The period is two separate getYearMonth results joined by a hyphen.
        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_time, GysUtils.getYearMonth(item.getStartTime()) + "-" + GysUtils.getYearMonth(item.getEndTime()));
        StringBuilder sbProjectDesc = new StringBuilder();
        // The value follows the closing font tag, so only the label is grey; a null value is
        // appended by StringBuilder as the text "null".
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
        // Both branches set visibility because a recycled row would otherwise keep the tag line
        // state of its previous item.
        if (tags != null && tags.size() > 0) {
            StringBuilder sbTag = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                sbTag.append(tags.get(i)).append(" | ");
            }
            helper.setVisible(R.id.tv_tag, true);
            // Each tag is followed by " | ", so tags A and B give "A | B | "; cutting the last two
            // characters leaves "A | B " with one trailing space.
            helper.setText(R.id.tv_tag, sbTag.substring(0, sbTag.length() - 2));
        } else {
            helper.setVisible(R.id.tv_tag, false);
        }
        RecyclerView recyclerview_project = (RecyclerView) helper.getView(R.id.recyclerview_cooperation);
        // A new layout manager and adapter on each bind replace the ones the recycled row held, so
        // only this item's proof files show.
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.HORIZONTAL);
        recyclerview_project.setLayoutManager(lm);
        TeamCooperationAdapter adapter = new TeamCooperationAdapter(R.layout.item_core_member_cooperation, item.getProveFileUrl());
        recyclerview_project.setAdapter(adapter);
    }
}
