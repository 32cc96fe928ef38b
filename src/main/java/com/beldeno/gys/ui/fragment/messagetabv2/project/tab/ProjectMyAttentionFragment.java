/*
 * Shows the user's followed projects as a paged list with pull-to-refresh, load-more and a per-row
 * unfollow action, talking to ProjectMyAttentionListPresenter through the contract's View
 * callbacks. Every reload path resets pageNo to pageStartIndex and calls getData, which builds a
 * request from searchContent, pageNo and pageSize; load-more advances pageNo instead. When rows
 * arrive, showProjectMyAttentionList reads the current pageNo to decide whether to replace the
 * list or append to it, and a failed load-more steps pageNo back. A successful unfollow reloads
 * from the first page.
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
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.CommunicationListResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionCancelRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectMyAttentionListRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectMyAttentionListResultBean;
import com.beldeno.gys.mvp.contract.messagev2.project.ProjectMyAttentionListContract;
import com.beldeno.gys.mvp.presenter.messagev2.project.ProjectMyAttentionListPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.project.tab.adapter.ProjectMyAttentionListAdapter;

import java.util.List;

/**
 * 我的关注
 */
public class ProjectMyAttentionFragment extends BaseUIFragment implements ProjectMyAttentionListContract.View {
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;
    ProjectMyAttentionListAdapter adapter;
    ProjectMyAttentionListPresenter mPresenter;
    /**
     * Holds the most recent request built by getData; a new object replaces it on each call.
     */
    ProjectMyAttentionListRequestBean bean;
    /**
     * Name filter for the request; it stays null until setRequestBean is called and is then reused
     * by every later refresh and page request.
     */
    String searchContent;
    //第几页开始
    int pageStartIndex = 1;
    //当前第几页
    int pageNo = pageStartIndex;
    //分页大小
    int pageSize = 10;
    //当前点击的position
    int curPosition;

    @Override
    public int setLayout() {
        return R.layout.fragment_message_project_communication;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        // 初始化 RecyclerView
        adapter = new ProjectMyAttentionListAdapter(R.layout.item_message_project_my_attention, null);
        // 设置布局
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // 绑定 RecyclerView
        adapter.bindToRecyclerView(recyclerview);
        // Keeps the load-more footer from firing while the rows don't fill the screen, so a short
        // first page doesn't request page 2 at once.
        adapter.disableLoadMoreIfNotFullPage();

        adapter.setOnCancelListener(new ProjectMyAttentionListAdapter.onSwipeListener() {
            @Override
            public void onTop(int pos, int id) {

            }

            @Override
            public void onCancel(int pos, int id) {
                // The list is not edited here; the row goes away only when
                // showProjectAttentionCancelData reloads page one.
                curPosition = pos;
                //取消关注
                ProjectAttentionCancelRequestBean bean = new ProjectAttentionCancelRequestBean();
                bean.setProjectId(id);
                // Relies on initData having created mPresenter before the first tap.
                mPresenter.requestProjectAttentionCancel(bean);
            }
        });

    }

    @Override
    public void initData() {
        // Must run before any getData call, because getData and the unfollow callback both go
        // through mPresenter.
        mPresenter = new ProjectMyAttentionListPresenter(this);
        pageNo = pageStartIndex;
        getData();
    }

    /**
     * A new search restarts from the first page, e.g. searching after scrolling to page 3 requests
     * page 1 with the new text.
     */
    public void setRequestBean(String searchContent) {
        this.searchContent = searchContent;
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


    public void refreshData() {
        LogUtils.e(mTag + "refreshData");
        pageNo = pageStartIndex;
        getData();
    }


    /**
     * Builds a fresh request each time, so name, page and size match the fragment's current
     * fields; the answer arrives later in showProjectMyAttentionList or showError.
     */
    private void getData() {
        LogUtils.e(mTag + "searchContent--" + searchContent);
        bean = new ProjectMyAttentionListRequestBean();
        bean.setName(searchContent);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        mPresenter.requestProjectMyAttentionList(bean);
    }

    @Override
    public void initListener(View view) {

        //刷新
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = pageStartIndex;
                getData();
            }
        });
        // 上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting; a failed request steps it back so the next
                // load-more retries the same page.
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);

    }

    @Override
    public void showProjectMyAttentionList(ProjectMyAttentionListResultBean resultData) {
        List<CommunicationListResultBean.RecordsBean> list = resultData.getRecords();
        LogUtils.e(mTag + "resultData:" + (list == null ? 0 : list.size()));

        // Stops the refresh spinner for every response, whether it came from a refresh or from a
        // load-more.
        swipe_refresh.setRefreshing(false);
        // 首页
        if (pageNo == pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                // 空布局
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }
        // 上拉加载
        if (pageNo != pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                //有网络则没有更多数据，否则加载失败
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                adapter.addData(list);
                // Resets the footer so the next scroll to the end can fire another load-more.
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showProjectAttentionData(SimpleResultBean resultData) {

    }

    @Override
    public void showProjectAttentionCancelData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("取消关注成功");
        // Reloads from page one so the unfollowed project drops out of the list.
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(false);
        }
        // Rolls back only a failed load-more, which needs the adapter in loading state and a page
        // past the first: a failed request for page 4 returns pageNo to 3, while a failed refresh
        // keeps it at 1.
        if (adapter != null && adapter.isLoading() && pageNo > pageStartIndex) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }
}
