/*
 * Shows a paged, searchable team list in a RecyclerView with pull-to-refresh and load-more. Every
 * load goes through getData, which builds a request from searchContent, pageNo and pageSize and
 * passes it to the presenter. The presenter replies through showTeamCommunicationList. pageNo is
 * the shared state: refresh, search, first-load and visibility callbacks reset it, load-more
 * increments it, and the result handler compares it with pageStartIndex to choose between
 * replacing rows and appending them. initListener needs the adapter and refresh layout that
 * initView creates.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.team.tab;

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
import com.beldeno.gys.bean.messagev2.team.TeamCommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamCommunicationListResultBean;
import com.beldeno.gys.mvp.contract.messagev2.team.TeamCommunicationListContract;
import com.beldeno.gys.mvp.presenter.messagev2.team.TeamCommunicationListPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.team.tab.adapter.TeamCommunicationListAdapter;

import java.util.List;

public class TeamCommunicationFragment extends BaseUIFragment implements TeamCommunicationListContract.View {
    IAppLocalConfig localConfig;

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        // The config lookup supplies the current user id that is passed to the adapter below.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);

        // Starts with no rows; data arrives later through setNewData or addData in the result
        // callback.
        adapter = new TeamCommunicationListAdapter(R.layout.item_message_team_communication, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setUserId(localConfig.getUserId());
        adapter.setFragment(this);
    }

    @Override
    public void initData() {
        // getData sends every request through mPresenter, which is only assigned here.
        mPresenter=new TeamCommunicationListPresenter(this);
    }

    String searchContent;
    public void setRequestBean(String searchContent) {
        this.searchContent=searchContent;
        // A new search restarts paging, so its results replace the current list instead of being
        // appended.
        pageNo=1;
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
        LogUtils.e(mTag +"searchContent--"+searchContent);
        // A fresh request object is built on each call so it carries the current searchContent and
        // pageNo. The field keeps the last request sent.
        bean = new TeamCommunicationListRequestBean();
        bean.setName(searchContent);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        mPresenter.requestTeamCommunicationList(bean);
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
                // Example: after the first page pageNo is 1, so this asks for page 2. The result
                // handler then appends, because pageNo no longer equals pageStartIndex.
                pageNo = pageNo + 1;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_message_team_communication;
    }

    TeamCommunicationListAdapter adapter;
    //加载
    int pageStartIndex = 1;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    int pageNo = 1;
    int pageSize = 10;
    TeamCommunicationListPresenter mPresenter;
    int curPosition;
    TeamCommunicationListRequestBean bean;
    @Override
    public void showTeamCommunicationList(TeamCommunicationListResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));

        // The list may be null or empty; the branches below treat both the same way.
        List<TeamCommunicationListResultBean.RecordsBean> list = resultData.getRecords();

        //UI
        swipe_refresh.setRefreshing(false);
        //首页
        if (pageNo == pageStartIndex) {
            // An empty first page clears the rows and puts the empty-state layout into the
            // RecyclerView's parent.
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }
        //加载更多
        if (pageNo != pageStartIndex) {
            //有无更多数据
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));

                //没有更多数据
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    // When the network is available, an empty later page marks the end, and the
                    // footer switches to its no-more state.
                    adapter.loadMoreEnd();
                } else {
                    // Without a network, the empty reply counts as a failed load and pageNo steps
                    // back. Example: a failed request for page 3 sets it to 2, so the next
                    // load-more asks for page 3 again.
                    pageNo = pageNo - 1;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // Appends to the existing rows and resets the footer so the next scroll to the
                // bottom can load again.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

}
