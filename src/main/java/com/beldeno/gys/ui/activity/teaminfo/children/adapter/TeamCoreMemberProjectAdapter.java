/*
 * Binds one project experience row: name, date range, five grey-labelled detail lines rendered
 * from HTML, an optional tag line, and a nested horizontal list of proof-file images handled by
 * TeamCoreMemberCooperationAdapter.
 */
package com.beldeno.gys.ui.activity.teaminfo.children.adapter;

import android.text.Html;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;

import java.util.List;

class TeamCoreMemberProjectAdapter extends BaseQuickAdapterTag<TeamCoreMemberQueryResultBean.ProjectListBean> {
    public TeamCoreMemberProjectAdapter(int layoutResId, @Nullable List<TeamCoreMemberQueryResultBean.ProjectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCoreMemberQueryResultBean.ProjectListBean item) {
        // Date range is the two getYearMonth results joined by a hyphen.
        helper.setText(R.id.tv_project_name, item.getProjectName())
                .setText(R.id.tv_time, GysUtils.getYearMonth(item.getStartTime()) + "-" + GysUtils.getYearMonth(item.getEndTime()));

        // Each detail line uses the same pattern: a grey label in a font tag, then the raw value,
        // parsed with Html.fromHtml into styled text.
        StringBuilder sbProjectDesc = new StringBuilder();
        sbProjectDesc.append("<font color='#999999'>").append("项目描述：").append("</font>").append(item.getProjectDesc());
        helper.setText(R.id.tv_project_desc, Html.fromHtml(sbProjectDesc.toString()));

        StringBuilder sbPerformanceDesc = new StringBuilder();
        sbPerformanceDesc.append("<font color='#999999'>").append("个人业绩：").append("</font>").append(item.getProjectResult());
        helper.setText(R.id.tv_performance_desc, Html.fromHtml(sbPerformanceDesc.toString()));

        StringBuilder sbCooperator = new StringBuilder();
        sbCooperator.append("<font color='#999999'>").append("合作单位：").append("</font>").append(item.getCompanyName());
        helper.setText(R.id.tv_cooperator, Html.fromHtml(sbCooperator.toString()));

        StringBuilder sbCertifier = new StringBuilder();
        sbCertifier.append("<font color='#999999'>").append("证明人：").append("</font>").append(item.getProvePerson());
        helper.setText(R.id.tv_certifier, Html.fromHtml(sbCertifier.toString()));

        StringBuilder sbCertifierPhone = new StringBuilder();
        sbCertifierPhone.append("<font color='#999999'>").append("证明人联系方式：").append("</font>").append(item.getProvePersonPhone());
        helper.setText(R.id.tv_certifier_phone, Html.fromHtml(sbCertifierPhone.toString()));

        // Tags become a single bar-separated line, or the view is hidden when there are none.
        List<String> tags = item.getTags();

        // Visibility is set in both branches because recycled rows may carry the state left by an
        // earlier project.
        if (tags != null && tags.size() > 0) {
            StringBuilder sbTag=new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                sbTag.append(tags.get(i)).append(" | ");
            }
            // Dropping the last two characters removes the final bar, e.g. ["A","B"] builds "A | B
            // | " (8 characters), and substring(0, 6) gives "A | B ".
            helper.setText(R.id.tv_tag,sbTag.substring(0,sbTag.length()-2));
            helper.setVisible(R.id.tv_tag,true);
        }else {
            helper.setVisible(R.id.tv_tag,false);
        }

        // Rebuilt on every bind with a fresh layout manager and adapter, even when the proof-file
        // list is null or empty.
        RecyclerView recyclerview_project = helper.getView(R.id.recyclerview_cooperation);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.HORIZONTAL);
        recyclerview_project.setLayoutManager(lm);
        // Proof-file images are passed through as the nested adapter's data.
        TeamCoreMemberCooperationAdapter adapter = new TeamCoreMemberCooperationAdapter(R.layout.item_core_member_cooperation, item.getProveFileUrl());
        recyclerview_project.setAdapter(adapter);
    }
}
