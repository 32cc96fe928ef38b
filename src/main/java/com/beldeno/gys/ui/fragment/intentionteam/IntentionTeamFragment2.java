/*
 * Shows a paged, pull-to-refresh list of company publish records for the team category at index 1
 * of the cached team info. initData creates the presenter and sends page 1. Swipe refresh resets
 * to page 1, the adapter's load-more listener moves on one page, and the presenter answers through
 * showCompanyPublishListData or showError. Every request reuses the one bean field, whose page
 * number follows pageNo. Tapping the empty or error status view resends that bean.
 */
package com.beldeno.gys.ui.fragment.intentionteam;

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
import com.beldeno.gys.bean.home.CompanyPublishListRequestBean;
import com.beldeno.gys.bean.home.CompanyPublishListResultBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.common.local.CacheService;
import com.beldeno.gys.mvp.contract.CompanyPublishContract;
import com.beldeno.gys.mvp.presenter.CompanyPublishPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class IntentionTeamFragment2 extends BaseUIFragment implements CompanyPublishContract.View {
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerview;
    CompanyPublishPresenter mPresenter;

    CompanyPublishAdapter adapter;
    /**
     * Page of the most recent request, starting at 1. A response for page 1 replaces the rows; a
     * response for any higher page is appended.
     */
    int pageNo = 1;
    /**
     * Sent as the page size on each request; initData, refresh and setRequestBean apply it again.
     */
    int pageSize = 10;
    /**
     * One request object changed in place for every call, so the page number and team type carry
     * over between requests.
     */
    CompanyPublishListRequestBean bean = new CompanyPublishListRequestBean();

    /**
     * Needs initData to have run first, because getData uses mPresenter. The new bean starts again
     * at page 1 with the current pageSize and is used for every later request.
     */
    public void setRequestBean(CompanyPublishListRequestBean bean) {
        // From here on the caller's object is the one that gets paged and changed. The team type
        // set in initData stays on the old bean, so this one is sent with whatever team type it
        // already holds.
        this.bean = bean;
        pageNo = 1;
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        getData();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_intention_team_2;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        // Starts with no rows; rows arrive later through setNewData or addData.
        adapter = new CompanyPublishAdapter(R.layout.item_search_business, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();
        // Example: once page 1 is shown, scrolling to the end raises pageNo to 2 and requests page
        // 2 with the same filters.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo += 1;
                bean.setPageNo(pageNo);
                LogUtils.e("上拉加载--" + "第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
        setupStatusLayoutManager();
    }

    /**
     * Wraps the refresh layout so the empty and error pages can take its place. Tapping either one
     * shows the loading view and resends the current bean without changing pageNo.
     */
    private void setupStatusLayoutManager() {
        // 状态管理
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                // 设置空布局
                .setEmptyLayout(inflate(R.layout.page_empty))
                // 单击重试点击
                .setEmptyClickViewID(R.id.item_empty)
                .setErrorLayout(inflate(R.layout.page_error))
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();

    }


    @Override
    public void initData() {
        mPresenter = new CompanyPublishPresenter(this);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        // The cached list must hold at least two entries because index 1 is read below; with
        // fewer, get throws.
        List<TeamBasicInfoAddRequestBean.CategorysBean> categorys = CacheService.getTeamBasicInfo(mContext).getCategorys();

        bean.setTeamType(categorys.get(1).getCategoryId());

        getData();
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 sends the response down the replace branch in
                // showCompanyPublishListData.
                pageNo = 1;
                bean.setPageNo(pageNo);
                bean.setPageSize(pageSize);
                getData();
            }
        });
    }

    /**
     * Goes through the presenter created in initData, so calling this before initData throws a
     * NullPointerException.
     */
    private void getData() {

        mPresenter.requestCompanyPublishList(bean);
    }

    @Override
    public void showCompanyPublishListData(CompanyPublishListResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<CompanyPublishListResultBean.RecordsBean> list = resultData.getRecords();
        // Stops the refresh spinner for both refresh and load-more responses.
        swipe_refresh.setRefreshing(false);

        if (pageNo == 1) {    //1.下拉刷新、2.首次加载
            if (list != null && list.size() != 0) {
                //首页有数据
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            } else {
                //首页数据空
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                // An empty first page clears the old rows and shows the empty layout, attached
                // through the RecyclerView's parent.
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            }
        }

        // Runs only when the first branch did not, since nothing above changes pageNo.
        if (pageNo != 1) {    //上拉加载
            if (list != null && list.size() != 0) {
                //有更多数据
                LogUtils.e(mTag + "有更多数据");
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                //没有更多数据了
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // An empty later page while the network is up means the data has ended; with no
                // network it counts as a failed load.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();//数据显示完毕
                } else {
                    // Step back so the footer retry requests the same page again.
                    pageNo -= 1;
                    adapter.loadMoreFail();
                }

            }
        }

    }

    @Override
    public void showError(String msg) {
        // A failed later page keeps the rows; the footer retries the same page.
        if (pageNo != 1) {
            // Example: page 3 fails, so pageNo and the bean go back to 2, and the next load-more
            // request raises them to 3 again.
            pageNo -= 1;
            bean.setPageNo(pageNo);
            adapter.loadMoreFail();
            ToastUtils.showLongToast(msg);
            checkLogin(msg);
            return;
        }
        // A failed first page is left to the base class to handle.
        super.showError(msg);
    }


}
