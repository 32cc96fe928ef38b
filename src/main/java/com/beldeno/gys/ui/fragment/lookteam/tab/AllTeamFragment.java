/*
 * Shows a paged list of teams with pull-to-refresh, load-more paging and a label for the total
 * count. The current page lives in pageNo and is copied into the request bean before each getData
 * call. Refresh, first load, becoming visible and setRequestBean set or reset the page, and the
 * load-more listener advances it. The presenter replies through showTeamAllListData, which
 * replaces the rows for the first page and appends them for later pages, or through showError,
 * which steps pageNo back after a failed later page so the footer asks for that page again.
 */
package com.beldeno.gys.ui.fragment.lookteam.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListRequestBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListResultBean;
import com.beldeno.gys.mvp.contract.team.lookteam.TeamAllListContract;
import com.beldeno.gys.mvp.presenter.team.lookteam.TeamAllListPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.lookteam.tab.adapter.TeamAllListAdapter;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class AllTeamFragment extends BaseUIFragment implements TeamAllListContract.View {

    private RecyclerView recyclerview;

    public SwipeRefreshLayout swipe_refresh;

    TextView tv_all_team_count;

    /**
     * Created in initView, so setCompanyCheckId only forwards flags to it after that, and
     * initListener must run after initView.
     */
    TeamAllListAdapter adapter;
    TeamAllListPresenter mPresenter;

    IAppLocalConfig localConfig;
    /**
     * Read from the local config in initView; setCompanyCheckId can override both later.
     */
    int companyCheckFlag;
    int companyShowFlag;
    /**
     * Number of the first page; a response that arrives while pageNo equals it is treated as a
     * fresh list rather than an appended page.
     */
    int pageStartIndex = 1;
    int pageNo = 1;
    int pageSize = 10;
    /**
     * The request sent by every getData call; setRequestBean swaps in a caller's bean, and later
     * page changes are written into that bean.
     */
    TeamAllListRequestBean bean = new TeamAllListRequestBean();

    /**
     * Keeps the caller's page number if it is nonzero, otherwise writes the current pageNo into
     * it; for example, a bean with page 0 while pageNo is 3 is sent as page 3. The page size is
     * always forced to 10. Requests at once, so initData must already have created the presenter.
     */
    public void setRequestBean(TeamAllListRequestBean bean) {
        LogUtils.e(mTag + "setRequestBean");
        this.bean = bean;
        if (bean.getPageNo() != 0) pageNo = bean.getPageNo();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);

        getData();
    }


    @Override
    public int setLayout() {
        return R.layout.fragment_tab_lookteam_all_team;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_all_team_count = view.findViewById(R.id.tv_all_team_count);
        // Both flags are read here, so values passed to setCompanyCheckId before initView are
        // overwritten.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        companyCheckFlag = localConfig.getCompanyCheckFlag();
        companyShowFlag = localConfig.getCompanyShowFlag();
        // Starts with no rows; data arrives later through setNewData or addData.
        adapter = new TeamAllListAdapter(R.layout.item_look_team_all, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();
        setAdapterCompanyCheckId();
        setupStatusLayoutManager();
    }

    private void setAdapterCompanyCheckId() {
        LogUtils.e(mTag + "setAdapterCompanyCheckId--companyCheckFlag:" + companyCheckFlag);
        LogUtils.e(mTag + "setAdapterCompanyCheckId--companyShowFlag:" + companyShowFlag);
        adapter.setCompanyCheckFlag(companyCheckFlag);
        adapter.setCompanyShowFlag(companyShowFlag);
    }

    /**
     * Stores the flags and pushes them to the adapter only once it exists; initView pushes the
     * stored values otherwise.
     */
    public void setCompanyCheckId(int checkId,int showFlag) {
        this.companyCheckFlag = checkId;
        this.companyShowFlag = showFlag;
        if (adapter != null) {
            setAdapterCompanyCheckId();
        }
    }

    private void setupStatusLayoutManager() {
        // Wraps swipe_refresh so the empty and error pages can stand in for the list; a tap on
        // either shows loading and re-sends the bean with its current page unchanged.
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                .setEmptyLayout(inflate(R.layout.page_empty))//空布局
                .setEmptyClickViewID(R.id.item_empty)
                .setErrorLayout(inflate(R.layout.page_error))//错误布局
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        //空数据点击事件
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        //错误点击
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
        // getData depends on this presenter, so no request may be made before initData.
        mPresenter = new TeamAllListPresenter(this);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
    }

    @Override
    public void requestFirstData() {
        super.requestFirstData();
        // Each first load starts again from page 1 and writes it into the bean, so a page left
        // over from load-more is not reused.
        pageNo = pageStartIndex;
        bean.setPageNo(pageNo);
        getData();
    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        pageNo = pageStartIndex;
        bean.setPageNo(pageNo);
        getData();
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and rewrites the page size in case
                // setRequestBean supplied a bean with another size.
                pageNo = pageStartIndex;
                bean.setPageNo(pageNo);
                bean.setPageSize(pageSize);
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before requesting; after page 1 this asks for page 2. showError and the
                // offline branch below undo this step on failure.
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e(mTag + "setOnItemChildClickListener--");
            }
        });
    }

    private void getData() {
        LogUtils.e(mTag + "getData");
        // The answer comes back through showTeamAllListData or showError.
        mPresenter.requestTeamAllList(bean);
    }


    @Override
    public void showTeamAllListData(TeamAllListResultBean resultData) {

        List<TeamAllListResultBean.RecordsBean> list = resultData.getRecords();
        LogUtils.e(mTag + "resultData:" + (list == null ? 0 : list.size()));
        // Stops the refresh spinner on any successful response, whether it came from a refresh or
        // from load-more.
        swipe_refresh.setRefreshing(false);
        // The count comes from the server total, not the number of rows loaded so far.
        UIUtils.setText(tv_all_team_count, "共" + resultData.getTotal() + "个队伍");

        LogUtils.e(mTag + "pageNo:" + pageNo + "   pageStartIndex:" + pageStartIndex);
        //如果是加载的第一页数据，用setNewData()
        if (pageNo == pageStartIndex) {
            if (null == list || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                // The empty view is attached to the RecyclerView's parent, so it sits in the
                // list's container.
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }
        // Later page: an empty result ends or fails load-more, and any other result is appended.
        if (pageNo != pageStartIndex) {
            if (null == list || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // An empty later page ends load-more when the network is up. Otherwise
                // loadMoreFail leaves a footer the user can tap to retry the same page.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    pageNo--;
                    bean.setPageNo(pageNo);
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // Appends and then marks the load finished, so scrolling to the end can request
                // the next page.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }

    }


    @Override
    public void showError(String msg) {
        // A failed later page keeps the rows; the footer retries the same page.
        if (adapter != null && pageNo != pageStartIndex) {
            pageNo--;
            bean.setPageNo(pageNo);
            adapter.loadMoreFail();
            ToastUtils.showLongToast(msg);
            checkLogin(msg);
        } else {
            super.showError(msg);
        }
        // Stops the spinner on both branches, since a failed request still ends the refresh.
        if (swipe_refresh != null) swipe_refresh.setRefreshing(false);
    }


}
