/*
 * Shows paged business search results in a pull-to-refresh list backed by BusinessSearchPresenter.
 * Each fetch sends the shared bean field. initData, a swipe refresh and setRequestBean reset it to
 * page 1, and the adapter's load-more callback moves it to the next page. The presenter answers
 * through showBusinessSearchData, which replaces the list for page 1 and appends for later pages,
 * so pageNo must still hold the requested page when the result arrives.
 */
package com.beldeno.gys.ui.fragment.search;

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
import com.beldeno.gys.bean.search.BusinessSearchRequestBean;
import com.beldeno.gys.bean.search.BusinessSearchResultBean;
import com.beldeno.gys.mvp.contract.BusinessSearchContract;
import com.beldeno.gys.mvp.presenter.BusinessSearchPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.search.adapter.SearchBusinessAdapter;

import java.util.List;

/**
 * 描    述：业务搜索结果的fragment
 */
public class SearchBusinessFragment extends BaseUIFragment implements BusinessSearchContract.View {

    private RecyclerView recyclerview;
    BusinessSearchPresenter mPresenter;
    private SwipeRefreshLayout swipe_refresh;
    SearchBusinessAdapter adapter;
    /**
     * Page counter, copied into bean before each request; the value 1 decides that a result
     * replaces the list rather than extending it.
     */
    int pageNo = 1;
    int pageSize = 10;
    BusinessSearchRequestBean bean = new BusinessSearchRequestBean();

    /**
     * Starts a new search from page 1 with the fixed page size of 10. getData uses mPresenter,
     * which only initData creates, so this must be called after initData.
     */
    public void setRequestBean(BusinessSearchRequestBean bean) {
        this.bean = bean;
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

        adapter = new SearchBusinessAdapter(R.layout.item_search_business, null);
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
                // pageNo is advanced before the request, so a result for page 2 reaches
                // showBusinessSearchData with pageNo already 2 and is appended.
                bean.setPageNo(pageNo);
                LogUtils.e("上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
    }


    @Override
    public void initData() {
        // The presenter must exist before the first getData call below; it receives this fragment
        // as its view.
        mPresenter = new BusinessSearchPresenter(this);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        getData();
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops back to page 1 so the result replaces everything loaded so far
                // instead of being appended.
                pageNo = 1;
                bean.setPageNo(pageNo);
                bean.setPageSize(pageSize);
                getData();
            }
        });
    }


    private void getData() {
        mPresenter.requestBusinessSearch(bean);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showBusinessSearchData(BusinessSearchResultBean resultData) {
        List<BusinessSearchResultBean.RecordsBean> list = resultData.getRecords();
        LogUtils.e(mTag + "resultData:" + (list == null ? 0 : list.size()));
        // The spinner is stopped for every result, because both a refresh and a load-more end
        // here.
        swipe_refresh.setRefreshing(false);
        if (pageNo == 1) {
            if (list != null && list.size() != 0) {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            } else {
                LogUtils.e(mTag + "首页数据空");
                // With no records on page 1 the old rows are cleared and page_empty is inflated
                // with the RecyclerView's parent as its container.
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            }
        }
        if (pageNo != 1) {
            if (list != null && list.size() != 0) {
                LogUtils.e(mTag + "有更多数据");
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // An empty later page while the network is up means the end was reached, so
                // loadMoreEnd stops further paging; without a network the empty result is treated
                // as a failed load.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    // Example: page 3 comes back empty while offline, pageNo drops to 2, and the
                    // next load-more raises it to 3 again, retrying the same page.
                    pageNo--;
                    adapter.loadMoreFail();
                }
            }
        }
    }
}
