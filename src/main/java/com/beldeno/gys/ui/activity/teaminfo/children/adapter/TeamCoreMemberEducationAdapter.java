/*
 * Binds one education entry per row: school name, a start-end date range built from
 * GysUtils.getYearMonth, a degree and profession tag, and an in-school experience line whose grey
 * label is rendered from HTML.
 */
package com.beldeno.gys.ui.activity.teaminfo.children.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;

import java.util.List;

class TeamCoreMemberEducationAdapter extends BaseQuickAdapterTag<TeamCoreMemberQueryResultBean.EducationListBean> {
    public TeamCoreMemberEducationAdapter(int layoutResId, @Nullable List<TeamCoreMemberQueryResultBean.EducationListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCoreMemberQueryResultBean.EducationListBean item) {
        // Tag line joins degree and profession with a bar, e.g. degree "本科" and profession "计算机"
        // give "本科 | 计算机".
        helper.setText(R.id.tv_project_name, item.getSchoolName())
                .setText(R.id.tv_time, GysUtils.getYearMonth(item.getStartTime()) + "-" + GysUtils.getYearMonth(item.getEndTime()))
                .setText(R.id.tv_tag, item.getDegreeStr() + " | " + item.getProfessionName())
                .setText(R.id.tv_school_experience, item.getExperience());

        // Replaces the plain experience text set above with the styled version: a grey "在校经历："
        // label followed by the experience. A null experience is swapped for an empty string so
        // the row shows only the label, not the text null.
        StringBuilder sbExperience = new StringBuilder();
        sbExperience.append("<font color='#999999'>").append("在校经历：").append("</font>").append(item.getExperience() == null ? "" : item.getExperience());
        helper.setText(R.id.tv_school_experience, Html.fromHtml(sbExperience.toString()));
    }
}
