/*
 * Binds each project list row to the project's name plus a fixed suffix, and opens
 * ProjectInfoDetailActivity for that project's id when tapped.
 */
package com.tormevex.feature_company.ui.activity.projectinfo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.ui.activity.projectinfo.ProjectInfoDetailActivity;

import java.util.List;

public class ProjectInfoListAdapter extends BaseQuickAdapterTag<ProjectInfoListResultBean.ListBean> {

    public ProjectInfoListAdapter(int layoutResId, @Nullable List<ProjectInfoListResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectInfoListResultBean.ListBean item) {
        // getProjectName() is concatenated as is, so a null name would appear as the text "null".
        helper.setText(R.id.tv_name, item.getProjectName() + "-队伍信息提交审核");
        // Set on every bind so a recycled row opens the item it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProjectInfoDetailActivity.startActivity(mContext, item.getId());
            }
        });
    }
}
