/*
 * Lists a company's projects page by page, with pull-to-refresh and load-more, and shows the total
 * count above the list. pageNo is the single paging cursor. Refresh and becoming visible reset it
 * to pageStartIndex, load-more increments it, and getData sends whatever value it holds. Each
 * response reaches showCompanyDetailProjectListData, which replaces the list for the first page
 * and appends for later pages. companyId is read from the CompanyId argument in initData, and
 * setData only stores an id without fetching.
 */
package com.beldeno.gys.ui.fragment.companytab.v2;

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
import com.beldeno.gys.bean.company.CompanyProjectListRequestBean;
import com.beldeno.gys.bean.company.CompanyProjectListResultBean;
import com.beldeno.gys.mvp.contract.CompanyDetailProjectListContract;
import com.beldeno.gys.mvp.presenter.CompanyDetailProjectListPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.companytab.v2.adapter.CompanyProjectListAdapter;

import java.util.List;

public class CompanyProjectFragmentV2 extends BaseUIFragment implements CompanyDetailProjectListContract.View {
    CompanyProjectListAdapter adapter;
    /**
     * Rebuilt by every getData call, so it holds the page of the last request sent.
     */
    CompanyProjectListRequestBean bean;
    private RecyclerView recyclerview;
    TextView tv_all_project_count;
    private SwipeRefreshLayout swipe_refresh;
    int companyId;
   public  void setData(int companyId){
       this.companyId = companyId;
    }
    CompanyDetailProjectListPresenter mPresenter;
    /**
     * Pages count from 1, and each request asks for 10 records.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;
    @Override
    public int setLayout() {
        return R.layout.fragment_company_information;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_all_project_count = view.findViewById(R.id.tv_all_project_count);
        //设置适配器
        adapter = new CompanyProjectListAdapter(R.layout.item_project_v2,null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);//绑定到RecyclerView
        adapter.disableLoadMoreIfNotFullPage();//禁止有数据但是不满一页也显示加载更多
    }

    @Override
    public void initData() {
        mPresenter = new CompanyDetailProjectListPresenter(this);
        companyId = getArguments().getInt("CompanyId");
        LogUtils.e(mTag+"companyId--"+companyId);
    }

    @Override
    public void requestFirstData() {
        // Runs the base hook first, then fetches whatever page pageNo holds at that moment.
        super.requestFirstData();
        getData();

    }

    @Override
    public void requestDataFragmentVisible() {//使用ViewPager+Fragment时候，但Fragment可见的时候，刷新数据。
        super.requestDataFragmentVisible();
        // Reloads from the first page, so the response replaces the list.
        pageNo = pageStartIndex;
        getData();
    }

    private void getData() {
        // A fresh bean on each call carries companyId, pageNo and pageSize as they are at that
        // moment.
        bean = new CompanyProjectListRequestBean();
        bean.setCompanyId(companyId);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        mPresenter.requestCompanyDetailProjectList(bean);
    }

    @Override
    public void initListener(View view) {
        //下拉刷新
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1, so the response takes the replace path and drops what was loaded
                // before.
                pageNo = pageStartIndex;
                getData();
            }
        });
        //上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the cursor before fetching, so after page 1 this asks for page 2.
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
    }

    @Override
    public void showCompanyDetailProjectListData(CompanyProjectListResultBean resultData) {
        // Logs 0 when records is null.
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        //项目总数
        UIUtils.setText(tv_all_project_count,"共"+resultData.getTotal()+"个项目");

        List<CompanyProjectListResultBean.RecordsBean> list = resultData.getRecords();

        // The spinner stops for every response, whether it is the first page or a load-more.
        swipe_refresh.setRefreshing(false);//标记刷新数据结束
        // For the first page the list is replaced, and an empty result shows the empty view
        // instead.
        if (pageNo == pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);//覆盖原有数据
                // The empty layout is inflated into the RecyclerView's parent.
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");

                adapter.setNewData(list);//覆盖原有数据
            }
        }

        // For later pages, records are appended, and an empty page ends loading.
        if (pageNo != pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");

                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // An empty later page counts as the end when the network is up and as a failure
                // when it is down.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();//显示没有更多数据
                } else {
                    // Steps back so a retry asks for the same page: if page 3 comes back empty
                    // while offline, pageNo returns to 2, and the next load-more requests 3 again.
                    pageNo--;
                    adapter.loadMoreFail();//显示加载失败
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                adapter.addData(list);//加载更多
                adapter.loadMoreComplete();//标记加载结束
            }
        }
    }
}
