/*
 * Shows paged company search results in a pull-to-refresh list driven by CompanySearchPresenter.
 * The shared bean field carries pageNo and pageSize into every request. initData, a swipe refresh
 * and setRequestBean restart at page 1, and the adapter's load-more callback steps to the next
 * page. showCompanySearchData reads pageNo to decide whether a result replaces the list or is
 * appended, so pageNo has to match the page last requested.
 */
package com.beldeno.gys.ui.fragment.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.search.CompanySearchRequestBean;
import com.beldeno.gys.bean.search.CompanySearchResultBean;
import com.beldeno.gys.mvp.contract.CompanySearchContract;
import com.beldeno.gys.mvp.presenter.CompanySearchPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.search.adapter.SearchCompanyAdapter;

import java.util.List;

/**
 * 描    述：公司搜索结果的fragment
 */
public class SearchCompanyFragment extends BaseUIFragment implements CompanySearchContract.View {
    private RecyclerView recyclerview;
    CompanySearchPresenter mPresenter;
    private SwipeRefreshLayout swipe_refresh;
    SearchCompanyAdapter adapter;
    /**
     * Current page, copied into bean before each request; pageNo 1 means results replace the list.
     */
    int pageNo = 1;
    int pageSize = 10;
    CompanySearchRequestBean bean = new CompanySearchRequestBean();

    /**
     * Replaces the search and requests its first page immediately with the current pageSize.
     * mPresenter must already exist, so this only works after initData.
     */
    public void setRequestBean(CompanySearchRequestBean bean) {
        this.bean = bean;
        LogUtils.e(mTag + "setRequestBean--" + bean);

        pageNo = 1;
        this.bean.setPageNo(pageNo);
        this.bean.setPageSize(pageSize);
        getData();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_intention_team_1;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
//        设置刷新器颜色
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        adapter = new SearchCompanyAdapter(R.layout.item_search_company, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
//        不足一页不加载更多
        adapter.disableLoadMoreIfNotFullPage();
//        设置上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
//                加载更多数据
                pageNo++;
                // Incrementing before getData means the returned page is handled by the append
                // branch of showCompanySearchData.
                bean.setPageNo(pageNo);
                LogUtils.e("上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
    }


    @Override
    public void initData() {
        mPresenter = new CompanySearchPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            CompanySearchRequestBean requestData = (CompanySearchRequestBean) bundle.getSerializable("requestData");
            LogUtils.e(mTag + "requestData--" + requestData);
        }

        // First load: the bean field is sent as page 1 with 10 rows per page.
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        getData();
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging so the result goes through the page-1 replace
                // branch.
                pageNo = 1;
                bean.setPageNo(pageNo);
                bean.setPageSize(pageSize);
                getData();
            }
        });
    }


    /**
     * Every request path goes through here; mPresenter stays null until initData runs.
     */
    private void getData() {
        mPresenter.requestCompanySearch(bean);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    @Override
    public void showError(String msg) {

    }


    @Override
    public void showCompanySearchData(CompanySearchResultBean resultData) {
        List<CompanySearchResultBean.RecordsBean> list = resultData.getRecords();
        LogUtils.e(mTag + "resultData:" + (list == null ? 0 : list.size()));
        // Stops the refresh spinner for each result, whether it came from a refresh or a
        // load-more.
        swipe_refresh.setRefreshing(false);
        if (pageNo == 1) {
            if (list != null && list.size() != 0) {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            } else {
                LogUtils.e(mTag + "首页数据空");
                // An empty first page clears old rows and shows the page_empty layout, inflated
                // with the RecyclerView's parent as its container.
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            }
        }
        if (pageNo != 1) {
            if (list != null && list.size() != 0) {
                LogUtils.e(mTag + "有更多数据");
                // Later pages are appended, and loadMoreComplete lets the adapter ask for the next
                // page once the end of the list is reached again.
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // An empty later page is read as the end of the data when the network is up, and
                // as a failed load when it is not.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    // Offline, pageNo and bean both go back one page, so after loadMoreFail the
                    // next load-more increments to the same page and retries it; for example, an
                    // empty page 3 resets to 2 and then requests 3 again.
                    pageNo--;
                    bean.setPageNo(pageNo);
                    adapter.loadMoreFail();
                }
            }
        }
    }
}
