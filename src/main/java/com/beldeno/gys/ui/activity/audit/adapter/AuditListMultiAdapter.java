/*
 * Renders the audit result as stacked sections, each item carrying a type and a shared
 * AuditListResultBean. Type 1 builds a nested company list with AuditCompanyAdapter, and type 2
 * builds a nested team list with AuditTeamAdapter, both on the item_audit row layout. The types
 * come from AuditQueryActivity, which adds one item of each.
 */
package com.beldeno.gys.ui.activity.audit.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.usercenter.audit.AuditListMultiResultBean;
import com.beldeno.gys.bean.usercenter.audit.AuditListResultBean;

import java.util.List;

public class AuditListMultiAdapter extends BaseMultiItemQuickAdapterTag<AuditListMultiResultBean> {
    Context context;
    List<AuditListMultiResultBean> list;

    public AuditListMultiAdapter(Context context, List<AuditListMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        // Type numbers must match the ones given to AuditListMultiResultBean; each maps to its own
        // section layout holding the nested RecyclerView.
        addItemType(1, R.layout.item_rv_multi_audit_type1);
        addItemType(2, R.layout.item_rv_multi_audit_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditListMultiResultBean item) {
        // Any view type other than 1 or 2 falls through with nothing bound.
        switch (helper.getItemViewType()) {
            case 1: //公司信息

                AuditListResultBean auditListResultBean = item.getAuditListResultBean();
                List<AuditListResultBean.CompanyInfoCheckVosBean> companyInfoCheckVos = auditListResultBean.getCompanyInfoCheckVos();
                RecyclerView recyclerview_company = helper.getView(R.id.recyclerview_company);
                // A null or empty company list hides the nested view with GONE, so the section
                // takes no space. Otherwise a new vertical layout manager and child adapter are
                // set on each bind.
                if (companyInfoCheckVos != null && companyInfoCheckVos.size() > 0) {
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview_company.setVisibility(View.VISIBLE);
                    recyclerview_company.setLayoutManager(lm);
                    AuditCompanyAdapter adapterCloseList = new AuditCompanyAdapter(R.layout.item_audit,companyInfoCheckVos);
                    recyclerview_company.setAdapter(adapterCloseList);
                } else {
                    recyclerview_company.setVisibility(View.GONE);
                }

                break;
            case 2: //团队信息
                AuditListResultBean auditTeamListResultBean = item.getAuditListResultBean();
                List<AuditListResultBean.TeamInfoCheckVosBean> teamInfoCheckVos = auditTeamListResultBean.getTeamInfoCheckVos();
                RecyclerView recyclerview_team = helper.getView(R.id.recyclerview_team);
                // Same rule as the company section: with no team records the nested list is
                // hidden.
                if (teamInfoCheckVos != null && teamInfoCheckVos.size() > 0) {
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview_team.setVisibility(View.VISIBLE);
                    recyclerview_team.setLayoutManager(lm);
                    AuditTeamAdapter adapterCloseList = new AuditTeamAdapter(R.layout.item_audit,teamInfoCheckVos);
                    recyclerview_team.setAdapter(adapterCloseList);
                } else {
                    recyclerview_team.setVisibility(View.GONE);
                }

                break;
        }
    }
}
