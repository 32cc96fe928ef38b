/*
 * Binds one project per row, showing the project name and the member's position on it, and logs
 * the position name each time a row is bound.
 */
package com.beldeno.gys.ui.fragment.teamintro.adapter.coremember;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;

import java.util.List;

/*********** 核心成员--项目 **********/
class TeamCoreMemberProjectAdapter extends BaseQuickAdapterTag<TeamIntroResultBean.PersonsBean.ProjectListBean> {
    public TeamCoreMemberProjectAdapter(int layoutResId, @Nullable List<TeamIntroResultBean.PersonsBean.ProjectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamIntroResultBean.PersonsBean.ProjectListBean item) {
        LogUtils.e(mTag + "tv_job_title--" + item.getPositionName());
        helper.setText(R.id.tv_project_name, item.getProjectName()).setText(R.id.tv_job_title, item.getPositionName());
    }
}
