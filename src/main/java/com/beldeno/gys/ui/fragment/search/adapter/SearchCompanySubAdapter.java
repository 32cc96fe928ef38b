/*
 * Binds one published team request inside a company search result: the team type, the location and
 * an optional project name. Tapping the row opens BusinessDetailActivity for that request.
 */
package com.beldeno.gys.ui.fragment.search.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.StringUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.search.CompanySearchResultBean;
import com.beldeno.gys.ui.activity.businessdetail.BusinessDetailActivity;

import java.util.List;

/**
 * 描    述：公司搜索结果中寻找班组的adapter
 */
public class SearchCompanySubAdapter extends BaseQuickAdapterTag<CompanySearchResultBean.RecordsBean.CompanyPublishWorksBean> {
        public SearchCompanySubAdapter(int layoutResId, List<CompanySearchResultBean.RecordsBean.CompanyPublishWorksBean> data) {
                super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CompanySearchResultBean.RecordsBean.CompanyPublishWorksBean item) {
          helper.setText(R.id.tv_team_name, item.getTeamTypeName())
                    .setText(R.id.tv_location, item.getJobAddress().getName());
          String projectName = item.getProjectName();
        // The project name view is hidden when StringUtils.isNotNull rejects the name; hiding it
        // in the else branch keeps a reused row from showing another entry's project.
        if(StringUtils.isNotNull(projectName)){
          helper.setText(R.id.tv_project_name, projectName);
          helper.setVisible(R.id.tv_project_name, true);
        }else {
          helper.setVisible(R.id.tv_project_name, false);
        }
//        点击跳转业务详情
          helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The detail screen gets getWorkId, the id of the published work, not the company's
              // id.
              BusinessDetailActivity.startActivity(mContext, item.getWorkId());
            }
          });

        }
}
