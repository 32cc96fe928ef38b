/*
 * Shows a paged, pull-to-refresh list of cooperated projects, filtered by the search text that
 * MessageProjectFragment passes in. Every load goes through getData, which builds a new request
 * bean from searchContent, pageNo and pageSize for the presenter. showProjectCooperationList
 * replaces the rows when pageNo is the first page and appends them otherwise, and showError undoes
 * a failed load-more. The first load, becoming visible, swipe refresh, a new search and
 * refreshData all reset pageNo to 1 before requesting.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.project.tab;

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
import com.beldeno.gys.bean.messagev2.project.ProjectCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCooperationListResultBean;
import com.beldeno.gys.mvp.contract.messagev2.project.ProjectCooperationListContract;
import com.beldeno.gys.mvp.presenter.messagev2.project.ProjectCooperationListPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.project.tab.adapter.ProjectCooperationListAdapter;

import java.util.List;

/**
 * 信息 tab
 * 已合作
 */
public class ProjectCooperationFragment extends BaseUIFragment implements ProjectCooperationListContract.View {
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    ProjectCooperationListAdapter adapter;
    ProjectCooperationListPresenter mPresenter;
    ProjectCooperationListRequestBean bean;

    int curPosition;

    int pageStartIndex = 1;
    int pageNo = 1;
    int pageSize = 10;

    @Override
    public int setLayout() {
        // Uses the same layout as the communication tab, so the same view ids, recyclerview and
        // swipe_refresh, are found.
        return R.layout.fragment_message_project_communication;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        adapter = new ProjectCooperationListAdapter(R.layout.item_message_project_cooperation, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void initData() {
        // The presenter must exist before getData runs, so this method creates it and then makes
        // the first request.
        mPresenter = new ProjectCooperationListPresenter(this);
        pageNo = pageStartIndex;
        getData();
    }

    String searchContent;

    /**
     * MessageProjectFragment calls this only while this tab is current. It restarts at page one
     * with the new filter.
     */
    public void setRequestBean(String str) {
        searchContent = str;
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
     * Public reload entry point, called by MessageProjectFragment.refreshData.
     */
    public void refreshData() {
        LogUtils.e(mTag + "refreshData");
        pageNo = pageStartIndex;
        getData();
    }

    private void getData() {
        bean = new ProjectCooperationListRequestBean();
        bean.setName(searchContent);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        mPresenter.requestProjectCooperationList(bean);
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = pageStartIndex;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载更多
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
    }

    @Override
    public void showProjectCooperationList(ProjectCooperationListResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<ProjectCooperationListResultBean.RecordsBean> list = resultData.getRecords();
        swipe_refresh.setRefreshing(false);
        //首页
        if (pageNo == pageStartIndex) {
            if (list != null && list.size() != 0) {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            } else {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            }
        }

        //不是首页
        if (pageNo != pageStartIndex) {
            if (list != null && list.size() != 0) {
                LogUtils.e(mTag + "有更多数据");
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // Offline, an empty page counts as a failure and pageNo is rolled back so the same
                // page is retried; online, it marks the end of the list.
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
        // The base error handling runs first, then this fragment resets its own list state.
        super.showError(msg);
        // Skips the spinner reset when swipe_refresh has not been found yet.
        if (null != swipe_refresh) {
            swipe_refresh.setRefreshing(false);
        }
        // Only a load-more failure is undone. If page 3 failed, pageNo returns to 2 and the
        // adapter shows its load-more fail state; a failed first page only stops the spinner.
        if (pageNo != pageStartIndex) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }
}
