/*
 * Shows a company's publish page as a list with two row types. Type 1 is a header with the company
 * name and a nature and headcount line. Type 2 hosts a nested vertical list of published works.
 * addItemType maps each type number to a layout, and the base adapter picks the row type from each
 * bean. Taps on a type 2 row's area view go to the CompanyBusinessFragment, which only the
 * three-argument constructor stores.
 */
package com.beldeno.gys.ui.fragment.companytab.v1.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessHeaderBean;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessMultiBean;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessResultBean;
import com.beldeno.gys.ui.fragment.companytab.v1.CompanyBusinessFragment;

import java.util.List;

public class CompanyDetailPublishMultiAdapter extends BaseMultiItemQuickAdapterTag<CompanyDetailPublishBusinessMultiBean> {
    Context context;
    List<CompanyDetailPublishBusinessMultiBean> list;
    CompanyBusinessFragment fragment;
    /**
     * Registers the same two layouts as the other constructor but stores no fragment.
     */
    public CompanyDetailPublishMultiAdapter(Context context, List<CompanyDetailPublishBusinessMultiBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        addItemType(1, R.layout.item_rv_multi_company_detail_header_info_type1);
        addItemType(2, R.layout.item_rv_multi_company_detail_publish_list_type2);
    }

    /**
     * This is the form to use when area taps must reach the fragment, and it keeps the same
     * type-to-layout mapping.
     */
    public CompanyDetailPublishMultiAdapter(Context mContext, List<CompanyDetailPublishBusinessMultiBean> list, CompanyBusinessFragment companyBusinessFragment) {
        super(list);
        this.list = list;
        this.context = mContext;
        this.fragment = companyBusinessFragment;
        addItemType(1, R.layout.item_rv_multi_company_detail_header_info_type1);
        addItemType(2, R.layout.item_rv_multi_company_detail_publish_list_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailPublishBusinessMultiBean item) {
        // Switches on the view type resolved for this position, so the header or result part of
        // the bean is read to match the inflated layout.
        switch (helper.getItemViewType()) {
            case 1: {
                CompanyDetailPublishBusinessHeaderBean headerBean = item.getHeaderBean();
                helper.setText(R.id.tv_company_name,headerBean.getCompanyName())
                .setText(R.id.tv_company_tag,headerBean.getCompanyNature()+ " | " + headerBean.getCompanyPersonNum());
                break;
            }
            case 2: {
                CompanyDetailPublishBusinessResultBean detailResultBean = item.getResultBean();
                List<CompanyDetailPublishBusinessResultBean.CompanyPublishWorksBean> companyPublishWorks = detailResultBean.getCompanyPublishWorks();
                RecyclerView recyclerView = helper.getView(R.id.recyclerview);
                // Each bind attaches a new linear manager and a new CompanyDetailPublishAdapter
                // over the result's works list, so the nested list always matches the bound bean.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(layoutManager);
                CompanyDetailPublishAdapter adapter = new CompanyDetailPublishAdapter(R.layout.item_company_publish_business, companyPublishWorks);
                recyclerView.setAdapter(adapter);
                View area = helper.getView(R.id.item_area);
                // The listener is set again on every bind, replacing the one a recycled holder
                // carried.
                area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragment.jumpAreaSelect();
                    }
                });
                break;
            }
            // Any other view type binds nothing.
            default:
                break;
        }
    }
}
