/*
 * Shows a paged, pull-to-refresh list of company conversations. Every request goes through
 * getData, which builds a new request bean from searchContent, pageNo and pageSize and passes it
 * to the presenter. The answer arrives in showCommunicationData, which replaces the list when
 * pageNo is the first page and appends to it otherwise. Search, refresh, first load and becoming
 * visible all reset pageNo to 1; load-more increments it. Top and delete callbacks only record the
 * row, and the success handlers reload from page 1.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.company.tab;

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
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationListResultBean;
import com.beldeno.gys.mvp.contract.messagev2.company.CompanyCommunicationContract;
import com.beldeno.gys.mvp.presenter.messagev2.company.CompanyCommunicationPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.company.tab.adapter.CompanyCommunicationAdapter;

import java.util.List;

public class CompanyCommunicationFragment extends BaseUIFragment implements CompanyCommunicationContract.View {

    CompanyCommunicationPresenter mPresenter;
    CompanyCommunicationListRequestBean bean;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerview;
    CompanyCommunicationAdapter adapter;
    IAppLocalConfig localConfig;

    /**
     * Pages are numbered from 1. pageNo holds the page most recently requested, and each page asks
     * for 10 rows.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;

    String searchContent;
    int curPosition;

    @Override
    public int setLayout() {
        return R.layout.fragment_message_project_communication;
    }

    @Override
    public void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        swipe_refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        // Supplies the current user id, which is given to the adapter below.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        adapter = new CompanyCommunicationAdapter(R.layout.item_message_company_communication, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // This reads the bound RecyclerView, so it has to follow bindToRecyclerView.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setUserId(localConfig.getUserId());
        // Both callbacks only remember pos and ignore id. showCommunicationDeleteChatData later
        // removes the row at that position.
        adapter.setOnDelListener(new CompanyCommunicationAdapter.onSwipeListener() {
            @Override
            public void onTop(int pos, int id) {
                curPosition = pos;
            }

            @Override
            public void onDel(int pos, int id) {
                curPosition = pos;
            }

        });
    }

    @Override
    public void initData() {
        mPresenter = new CompanyCommunicationPresenter(this);
    }

    /**
     * A new search always starts from page 1, so its result replaces the list instead of being
     * appended to it.
     */
    public void setRequestBean(String content) {
        searchContent = content;
        pageNo = pageStartIndex;
        getData();
    }

    /**
     * This and requestDataFragmentVisible start again from page 1, so the result replaces the list.
     */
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
     * Needs mPresenter, which initData creates, and builds a new bean on every call, so earlier
     * request objects are never reused.
     */
    private void getData() {
        bean = new CompanyCommunicationListRequestBean();
        bean.setName(searchContent);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        mPresenter.requestCommunication(bean);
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
                // For example, after page 2 has loaded, this requests page 3. getData then builds
                // its own bean with that page number.
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--" + "第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
    }

    @Override
    public void showCommunicationData(CompanyCommunicationListResultBean resultData) {
        // Null records are logged as a count of 0.
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<CompanyCommunicationListResultBean.RecordsBean> data = resultData.getRecords();
        swipe_refresh.setRefreshing(false);
        // On page 1, a non-empty result replaces the list. An empty or null result clears it and
        // shows the empty layout inside the RecyclerView's parent.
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
        // Say page 3 returns rows: they are appended and the footer resets. If it is empty and the
        // network is up, loadMoreEnd stops further loading. If offline, pageNo drops back to 2 and
        // loadMoreFail shows the retry footer, so the retry asks for page 3 again.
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
    public void showCommunicationAddTopData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("置顶成功");
        // Reloads from page 1 so the list reflects the new order after pinning.
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void showCommunicationDeleteChatData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("删除对话成功");
        // curPosition is the row last passed to onTop or onDel. It is removed at once, then the
        // list reloads from page 1.
        adapter.remove(curPosition);
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // swipe_refresh is only assigned in initView, so it can still be null if an error arrives
        // before then.
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(false);
        }
    }
}
