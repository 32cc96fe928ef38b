/*
 * Binds one company search record: its name, a head count with a unit suffix, an avatar loaded by
 * URL, and a nested list of the company's published team requests. Tapping the company area opens
 * CompanyIntroduceActivity with the company id.
 */
package com.beldeno.gys.ui.fragment.search.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.search.CompanySearchResultBean;
import com.beldeno.gys.ui.activity.company.detail.CompanyIntroduceActivity;

import java.util.List;

/**
 * 描    述：公司搜索结果的adapter
 */
public class SearchCompanyAdapter extends BaseQuickAdapterTag<CompanySearchResultBean.RecordsBean> {
    public SearchCompanyAdapter(int layoutResId, List<CompanySearchResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanySearchResultBean.RecordsBean item) {
        helper.setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_company_person_count, item.getCompanyPersonNum() + "人");
//图片显示--根据图片的url显示
        GlideUtils.loadImageView(mContext, item.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_company));
//        公司发布的寻找班组列表
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        // A new SearchCompanySubAdapter and LinearLayoutManager are created on each bind, so the
        // nested list always shows this record's getCompanyPublishWorks rows.
        SearchCompanySubAdapter adapter = new SearchCompanySubAdapter(R.layout.item_search_company_team, item.getCompanyPublishWorks());
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
//        公司整体的信息点击进入公司简介
        helper.getView(R.id.item_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyIntroduceActivity.startActivity(mContext, item.getId());
            }
        });
    }
}
