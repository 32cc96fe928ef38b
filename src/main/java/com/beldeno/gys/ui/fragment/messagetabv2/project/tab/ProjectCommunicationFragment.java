/*
 * Shows a paged, pull-to-refresh list of conversations and lets each row be pinned or deleted by
 * swipe. Every request goes through getData, which builds a fresh request bean from searchContent,
 * pageNo and pageSize and hands it to the presenter. Results come back through
 * showCommunicationData, which replaces the rows when pageNo is the first page and appends them
 * otherwise. Swipe actions store the row position in curPosition so the delete callback can remove
 * that row before reloading. mPresenter is created in initData and must exist before any request
 * path runs.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.project.tab;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.CommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.CommunicationListResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationAddTopRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationDeleteRequestBean;
import com.beldeno.gys.mvp.contract.messagev2.project.ProjectCommunicationContract;
import com.beldeno.gys.mvp.presenter.messagev2.project.ProjectCommunicationPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.project.tab.adapter.ProjectCommunicationAdapter;

import java.util.List;

/**
 * 消息列表tab
 * 继续沟通
 */
public class ProjectCommunicationFragment extends BaseUIFragment implements ProjectCommunicationContract.View {
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    IAppLocalConfig localConfig;// 本地配置文件类

    ProjectCommunicationAdapter adapter;
    ProjectCommunicationPresenter mPresenter;
    CommunicationListRequestBean bean;

    /**
     * Pages are numbered from 1. pageNo is reset to this value on every fresh load and is raised
     * only by load-more.
     */
    int pageStartIndex = 1;
    int pageNo = 1;
    int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.fragment_message_project_communication;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        adapter = new ProjectCommunicationAdapter(R.layout.item_message_project_communication, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // Stops load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        // Passes the stored user id to the adapter; it is read once, when the view is created.
        adapter.setUserId(localConfig.getUserId());
        adapter.setOnDelListener(new ProjectCommunicationAdapter.onSwipeListener() {
            @Override
            public void onTop(int pos, int id) {
                // The position is kept for showCommunicationDeleteChatData. Pinning does not use
                // it but still overwrites it.
                curPosition = pos;
                ProjectCommunicationAddTopRequestBean bean = new ProjectCommunicationAddTopRequestBean();
                bean.setChatId(id);
                mPresenter.requestCommunicationAddTop(bean);
            }

            @Override
            public void onDel(int pos, int id) {
                curPosition = pos;
                ProjectCommunicationDeleteRequestBean bean = new ProjectCommunicationDeleteRequestBean();
                bean.setChatId(id);
                mPresenter.requestCommunicationDeleteChat(bean);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter = new ProjectCommunicationPresenter(this);

    }
    int curPosition;

    String searchContent;

    /**
     * A new search always restarts at page one, so its results never get appended to the previous
     * query's rows.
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

    private void getData() {
        // A new bean is built for each request; searchContent is null until a search has been set.
        bean = new CommunicationListRequestBean();
        bean.setName(searchContent);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        mPresenter.requestCommunication(bean);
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
    public void showCommunicationData(CommunicationListResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<CommunicationListResultBean.RecordsBean> list = resultData.getRecords();
        // Stops the refresh spinner for both first-page and load-more responses.
        swipe_refresh.setRefreshing(false);
        //首页
        if (pageNo == pageStartIndex) {
            if (list != null && list.size() != 0) {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            } else {
                LogUtils.e(mTag + "首页数据空");
                // Clearing the data before setting the empty view makes the placeholder show
                // instead of stale rows.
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
                // When online, an empty later page marks the end of the list; when offline, it is
                // treated as a failed load.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    // Rolls the counter back so a retry asks for the same page. For example, a
                    // failed page 3 sets pageNo to 2, and the next load-more asks for page 3
                    // again.
                    pageNo--;
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void showCommunicationAddTopData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("置顶成功");
        // Pinning changes the row order, so the list reloads from page one.
        pageNo=1;
        getData();
    }

    @Override
    public void showCommunicationDeleteChatData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("删除对话成功");
        // The swiped row is removed at once, then the list reloads from page 1.
        adapter.remove(curPosition);
        pageNo = pageStartIndex;
        getData();
    }
}
