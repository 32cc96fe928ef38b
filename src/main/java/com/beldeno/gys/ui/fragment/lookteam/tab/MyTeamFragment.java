/*
 * Shows a second paged team list, using the my-team presenter, beans and adapter, with the same
 * paging flow as the all-teams tab. pageNo holds the current page and is normally copied into the
 * request bean before getData runs. Refresh, first visibility and setRequestBean set or reset it,
 * and load-more advances it. The presenter replies through showTeamMyListData, which replaces rows
 * for the first page and appends them for later pages, or through showError, which steps pageNo
 * back after a failed later page.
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
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListRequestBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListResultBean;
import com.beldeno.gys.mvp.contract.team.lookteam.TeamMyListContract;
import com.beldeno.gys.mvp.presenter.team.lookteam.TeamMyListPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.lookteam.tab.adapter.TeamMyListAdapter;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class MyTeamFragment extends BaseUIFragment implements TeamMyListContract.View {

    private RecyclerView recyclerview;

    public SwipeRefreshLayout swipe_refresh;

    TextView tv_all_team_count;

    /**
     * Built in initView; initListener and setAdapterCompanyCheckId rely on it already existing.
     */
    TeamMyListAdapter adapter;
    TeamMyListPresenter mPresenter;

    IAppLocalConfig localConfig;
    int companyCheckFlag;
    int companyShowFlag;
    /**
     * First page number; pageNo equal to it marks a response as a fresh list.
     */
    int pageStartIndex = 1;
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Request object sent by getData; setRequestBean may replace it with the caller's bean.
     */
    TeamMyListRequestBean bean = new TeamMyListRequestBean();

    /**
     * Keeps a nonzero page number from the caller's bean, otherwise stamps in pageNo, forces the
     * page size to 10 and requests immediately; the presenter must already exist.
     */
    public void setRequestBean(TeamMyListRequestBean bean) {
        this.bean = bean;
        if (bean.getPageNo() != 0) pageNo = bean.getPageNo();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);

        getData();
    }


    @Override
    public int setLayout() {
        return R.layout.fragment_tab_lookteam_my_team;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_all_team_count = view.findViewById(R.id.tv_all_team_count);
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        // Only the check flag is reloaded here; a show flag set earlier through setCompanyCheckId
        // is kept.
        companyCheckFlag = localConfig.getCompanyCheckFlag();
        adapter = new TeamMyListAdapter(R.layout.item_look_team_all, null);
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
     * Adapter updates wait until initView has created it, where the stored flags are applied.
     */
    public void setCompanyCheckId(int checkId,int showFlag) {
        this.companyCheckFlag = checkId;
        this.companyShowFlag = showFlag;
        if(null!=adapter){
            setAdapterCompanyCheckId();
        }
    }

    private void setupStatusLayoutManager() {
        // Retry taps on the empty or error page show loading and re-send the bean as it stands.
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
        mPresenter = new TeamMyListPresenter(this);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
    }

    @Override
    public void requestFirstData() {
        super.requestFirstData();
        // Resets pageNo only; the bean keeps whatever page number it last carried.
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        // Becoming visible restarts at page 1 and writes it into the bean before requesting.
        pageNo = pageStartIndex;
        bean.setPageNo(pageNo);
        getData();
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at page 1 with the standard page size.
                pageNo = pageStartIndex;
                bean.setPageNo(pageNo);
                bean.setPageSize(pageSize);
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page, for example from 1 to 2, before requesting it.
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
        // Results return through showTeamMyListData or showError.
        mPresenter.requestTeamMyList(bean);
    }


    @Override
    public void showTeamMyListData(TeamMyListResultBean resultData) {

        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<TeamMyListResultBean.RecordsBean> list = resultData.getRecords();
        // Ends the refresh spinner for every successful response.
        swipe_refresh.setRefreshing(false);
        // Shows the server's total, which can exceed the rows loaded so far.
        UIUtils.setText(tv_all_team_count, "共" + resultData.getTotal() + "个队伍");

        LogUtils.e(mTag + "pageNo:" + pageNo + "   pageStartIndex:" + pageStartIndex);
        //如果是加载的第一页数据，用setNewData()
        if (pageNo == pageStartIndex) {
            if (null == list || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                // Shows the empty layout in the list's parent when the first page has no rows.
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }
        // Later page: append rows or end or fail load-more.
        if (pageNo != pageStartIndex) {
            if (null == list || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // Online, an empty page means the list is exhausted. Offline, the page is failed
                // so the footer can retry.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    // Only pageNo is stepped back here; the next load-more raises it again and
                    // writes it into the bean.
                    pageNo--;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // Adds the page after existing rows and re-arms load-more for the following page.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }

    }

    /**
     * Unlike showTeamMyListData, this method leaves swipe_refresh as it is.
     */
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
    }

}
