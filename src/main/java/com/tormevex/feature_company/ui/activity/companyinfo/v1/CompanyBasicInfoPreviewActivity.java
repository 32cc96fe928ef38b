/*
 * Fetches the company's basic info through the query presenter and shows it as a two-item,
 * multi-type list. initData sends an empty query bean, and the presenter's answer arrives in
 * showCompanyBasicInfoQueryData. That method wraps the same result in two entries numbered 1 and
 * 2, rebuilds the layout manager and adapter, and stops the refresh spinner. Pull-to-refresh
 * simply runs initData again.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryMultiResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.feature_company.mvp.contract.companybasicinfo.CompanyBasicInfoQueryContract;
import com.tormevex.feature_company.mvp.presenter.companybasicinfo.CompanyBasicInfoQueryPresenter;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.CompanyBasicInfoPreviewMultiAdapter;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:企业信息预览页面
 */
@Route(path = "/company/CompanyBasicInfoPreviewActivity")
public class CompanyBasicInfoPreviewActivity extends BaseUIActivity implements View.OnClickListener, CompanyBasicInfoQueryContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    @Override
    public int setLayout() {
        return R.layout.company_activity_company_basic_info_preview;
    }

    @Override
    public void initView() {
        // 左上角返回
        iv_title_left = findViewById(R.id.iv_title_left);
        // 标题
        tv_title_center = findViewById(R.id.tv_title_center);
        //标题toolbar
        tb_center = findViewById(R.id.tb_center);
        recyclerview = findViewById(R.id.recyclerview);
        swipe_refresh = findViewById(R.id.swipe_refresh);

        tv_title_center.setText("企业信息预览");

        iv_title_left.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // A fresh presenter is made on every call, including every refresh; no field keeps it.
        CompanyBasicInfoQueryPresenter mPresenter = new CompanyBasicInfoQueryPresenter(this);
        // Sent with no fields set on the request bean.
        CompanyBasicInfoQueryRequestBean bean = new CompanyBasicInfoQueryRequestBean();
        mPresenter.requestCompanyBasicInfoQuery(bean);
    }

    @Override
    protected void initListener() {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes through initData, and the spinner stays on until the answer reaches
                // showCompanyBasicInfoQueryData.
                initData();
            }
        });

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == R.id.iv_title_left){
            finish();
        }
    }

    @Override
    public void showCompanyBasicInfoQueryData(CompanyBasicInfoQueryResultBean resultData) {
        List<CompanyBasicInfoQueryMultiResultBean> list = new ArrayList<>();
        // Both entries hold the same result object and differ only by the number given first,
        // which is how the multi adapter tells them apart.
        CompanyBasicInfoQueryMultiResultBean bean1 = new CompanyBasicInfoQueryMultiResultBean(1,resultData);
        CompanyBasicInfoQueryMultiResultBean bean2 = new CompanyBasicInfoQueryMultiResultBean(2,resultData);
        list.add(bean1);
        list.add(bean2);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        // The layout manager and adapter are replaced on each answer, so a refresh rebuilds the
        // whole list rather than updating it.
        recyclerview.setLayoutManager(lm);
        CompanyBasicInfoPreviewMultiAdapter adapter = new CompanyBasicInfoPreviewMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
        // The only place the refresh spinner is turned off.
        swipe_refresh.setRefreshing(false);

    }
}
