/*
 * Shows a paged, searchable list of teams the user follows, with pull-to-refresh, load-more and a
 * cancel action on each row. Two request flows share the presenter. getData builds a list request
 * from searchContent, pageNo and pageSize, and the adapter's cancel callback sends a cancel
 * request for one team id. A successful cancel reloads the list from the first page, so the
 * removed row disappears through a fresh fetch rather than a local removal. pageNo is the paging
 * state that the reset paths, load-more and the reply handlers all read and update.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.team.tab;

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
import com.beldeno.gys.bean.messagev2.team.TeamMyAttentionListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamMyAttentionListResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelResultBean;
import com.beldeno.gys.mvp.contract.messagev2.team.TeamMyAttentionListContract;
import com.beldeno.gys.mvp.presenter.messagev2.team.TeamMyAttentionListPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.team.tab.adapter.TeamMyAttentionListAdapter;

import java.util.List;

public class TeamMyAttentionFragment extends BaseUIFragment implements TeamMyAttentionListContract.View {

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        adapter = new TeamMyAttentionListAdapter(R.layout.item_message_team_my_attention, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();
        // Each row reports a cancel with its adapter position and team id. The position is stored
        // in curPosition, and only the id goes into the request.
        adapter.setOnCancelListener(new TeamMyAttentionListAdapter.onSwipeListener() {
            @Override
            public void onCancel(int pos, int id) {
                curPosition = pos;
                TeamAttentionCancelRequestBean bean = new TeamAttentionCancelRequestBean();
                bean.setTeamId(id);
                mPresenter.requestTeamAttentionCancel(bean);
            }
        });

    }

    @Override
    public void initData() {
        // Creates the presenter before the first list request, which needs it, and then loads page
        // one.
        mPresenter=new TeamMyAttentionListPresenter(this);
        pageNo=pageStartIndex;
        getData();
    }

    String searchContent;
    public void setRequestBean(String searchContent) {
        this.searchContent=searchContent;
        // A new search restarts from the first page so its results replace the existing rows.
        pageNo=pageStartIndex;
        getData();
    }

    @Override
    public void requestFirstData() {
        super.requestFirstData();
        pageNo=pageStartIndex;
        getData();
    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        pageNo=pageStartIndex;
        getData();
    }

    /**
     * Reload entry point called by the tab host; it keeps the current search text.
     */
    public void refreshData() {
        LogUtils.e(mTag + "refreshData");
        pageNo=pageStartIndex;
        getData();

    }


    private void getData() {
        LogUtils.e(mTag +"searchContent--"+searchContent);
        bean = new TeamMyAttentionListRequestBean();
        // This request carries the search text as a team name.
        bean.setTeamName(searchContent);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        mPresenter.requestTeamMyAttentionList(bean);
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
                // Example: after page 1, pageNo becomes 2, and the reply is appended because it no
                // longer equals pageStartIndex.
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

    TeamMyAttentionListAdapter adapter;
    //加载
    int pageStartIndex = 1;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    int pageNo = 1;
    int pageSize = 10;
    TeamMyAttentionListPresenter mPresenter;
    int curPosition;
    TeamMyAttentionListRequestBean bean;
    @Override
    public void showTeamMyAttentionList(TeamMyAttentionListResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));

        List<TeamMyAttentionListResultBean.RecordsBean> list = resultData.getRecords();

        //UI
        swipe_refresh.setRefreshing(false);
        //首页
        if (pageNo == pageStartIndex) {
            // A null list and an empty list are handled the same way.
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                // Clears the rows and shows the empty-state layout in the RecyclerView's parent.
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
                    // With a network connection, an empty later page ends paging, and the footer
                    // shows its no-more state.
                    adapter.loadMoreEnd();
                } else {
                    // Without a network, the empty reply counts as a failure. Example: an empty
                    // reply for page 3 sets pageNo to 2, so the retry asks for page 3 again.
                    pageNo = pageNo - 1;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // Appends the page and re-arms the footer for the next scroll.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void showTeamAttentionCancelData(TeamAttentionCancelResultBean resultData) {
        // After a successful cancel, the list is fetched again from page one, which also drops any
        // pages loaded by scrolling.
        ToastUtils.showLongToast("取消关注成功");
        pageNo=pageStartIndex;
        getData();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // The check covers an error that arrives before initView has found the views.
        if(swipe_refresh!=null) {
            swipe_refresh.setRefreshing(false);
            // Rolls back only when the error belongs to a load-more that is in progress. Example:
            // a failed request for page 2 while the footer is loading sets pageNo back to 1 and
            // shows the retry footer. An error when no load-more is running, such as a failed
            // cancel, leaves pageNo unchanged.
            if (pageNo != pageStartIndex && adapter.isLoading()) {
                pageNo = pageNo - 1;
                adapter.loadMoreFail();
            }
        }
    }
}
