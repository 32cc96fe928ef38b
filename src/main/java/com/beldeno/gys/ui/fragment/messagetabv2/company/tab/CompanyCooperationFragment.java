/*
 * Shows a paged, pull-to-refresh list of cooperated companies, with a header that gives the total
 * count. It follows the conversation list's flow: getData builds a request bean from
 * searchContent, pageNo and pageSize, and showCompanyCooperationList replaces or appends rows
 * depending on whether pageNo is the first page. Unlike that list, initData loads page 1 at once,
 * refreshData lets the parent tab host reload, and showError rolls back a failed load-more page.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.company.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.messagev2.company.CompanyCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCooperationListResultBean;
import com.beldeno.gys.mvp.contract.messagev2.company.CompanyCooperationListContract;
import com.beldeno.gys.mvp.presenter.messagev2.company.CompanyCooperationListPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.company.tab.adapter.CompanyCooperationListAdapter;

import java.util.List;

public class CompanyCooperationFragment extends BaseUIFragment implements CompanyCooperationListContract.View {

    CompanyCooperationListPresenter mPresenter;
    CompanyCooperationListRequestBean bean;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerview;
    CompanyCooperationListAdapter adapter;
    TextView tv_all_company_count;

    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;

    String searchContent;
    int curPosition;

    @Override
    public int setLayout() {
        return R.layout.fragment_message_company_my_attention;
    }

    @Override
    public void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        swipe_refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        // Header text that each response fills with the total number of cooperated companies.
        tv_all_company_count = (TextView) view.findViewById(R.id.tv_all_company_count);
        adapter = new CompanyCooperationListAdapter(R.layout.item_message_company_cooperation, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();
    }

    public void setRequestBean(String content) {
        searchContent = content;
        pageNo = pageStartIndex;
        getData();
    }

    /**
     * The presenter must exist before getData runs, so it is created first and page 1 is requested
     * straight away. requestFirstData and requestDataFragmentVisible each restart at page 1 again.
     */
    @Override
    public void initData() {
        mPresenter = new CompanyCooperationListPresenter(this);
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void requestFirstData() {
        super.requestFirstData();
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        pageNo = pageStartIndex;
        getData();
    }

    /**
     * Called from the parent fragment when this tab is selected. It keeps the current search text
     * and reloads from page 1.
     */
    public void refreshData() {
        LogUtils.e(mTag + "refreshData");
        pageNo = pageStartIndex;
        getData();
    }

    private void getData() {
        LogUtils.e(mTag + "searchContent--" + searchContent);
        bean = new CompanyCooperationListRequestBean();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        bean.setName(searchContent);
        mPresenter.requestCompanyCooperationList(bean);
    }

    @Override
    public void initListener(View view) {
        //下拉刷新
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = pageStartIndex;
                getData();
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--" + "第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
    }

    @Override
    public void showCompanyCooperationList(CompanyCooperationListResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<CompanyCooperationListResultBean.RecordsBean> data = resultData.getRecords();
        swipe_refresh.setRefreshing(false);
        //根据此数据，展示顶部布局
        UIUtils.setText(tv_all_company_count, "合作" + resultData.getTotal() + "个企业");
        if (pageNo == pageStartIndex) {
            if (data != null && data.size() != 0) {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(data);
            } else {
                //显示空布局
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            }
        }
        // If a later page returns rows, they are appended. If it returns none, the network check
        // decides: with a network, load-more ends; without one, pageNo is rolled back so the retry
        // asks for the same page.
        if (pageNo != pageStartIndex) {
            if (data != null && data.size() != 0) {
                LogUtils.e(mTag + "有更多数据");
                adapter.addData(data);
                adapter.loadMoreComplete();
            } else {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(false);
            // Only a failed load-more is rolled back. For example, if page 4 fails, pageNo returns
            // to 3 and the next load-more asks for 4 again. A first-page error leaves pageNo at 1.
            if (pageNo != pageStartIndex) {
                pageNo--;
                adapter.loadMoreFail();
            }
        }
    }
}
