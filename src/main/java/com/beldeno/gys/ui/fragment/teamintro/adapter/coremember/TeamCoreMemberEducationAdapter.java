/*
 * Binds one education entry per row: school name, a start-end period built from two year-month
 * conversions, degree joined to field of study with a bar, and the in-school experience after a
 * grey label.
 */
package com.beldeno.gys.ui.fragment.teamintro.adapter.coremember;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.tormevex.lib_gys.utils.GysUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

/********* 核心成员-学历********/
class TeamCoreMemberEducationAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.PersonsBean.EducationListBean> {
    public TeamCoreMemberEducationAdapter(int layoutResId, @Nullable List<TeamIntroResultBean.PersonsBean.EducationListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.PersonsBean.EducationListBean item) {

        // The plain experience text set at the end of this chain is replaced by the HTML version
        // below, so that later call decides what the row shows.
        helper.setText(R.id.tv_project_name, item.getSchoolName())
                .setText(R.id.tv_time, GysUtils.getYearMonth(item.getStartTime())+"-"+GysUtils.getYearMonth(item.getEndTime()))
                .setText(R.id.tv_tag, item.getDegreeStr()+" | "+item.getProfessionName()).setText(R.id.tv_school_experience, item.getExperience());
        StringBuilder sbExperience = new StringBuilder();
        // Only the label is wrapped in the grey font tag, so the experience text keeps the view's
        // own colour. A null experience leaves the value blank.
        sbExperience.append("<font color='#999999'>").append("在校经历：").append("</font>").append(item.getExperience() == null ? "" : item.getExperience());
        helper.setText(R.id.tv_school_experience, Html.fromHtml(sbExperience.toString()));

    }
}
