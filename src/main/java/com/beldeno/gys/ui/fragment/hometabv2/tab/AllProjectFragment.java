/*
 * Shows a paged list of the user's projects in a pull-to-refresh RecyclerView. It requests pages
 * through ProjectMyListPresenter and renders each response in showProjectMyListData. One shared
 * request bean carries pageNo and pageSize: refresh, first-data and visibility callbacks reset it
 * to pageStartIndex, and load-more increments it. The response handler compares pageNo with
 * pageStartIndex to decide whether to replace the list or append to it. Team flags read from local
 * config are forwarded to the adapter.
 */
package com.beldeno.gys.ui.fragment.hometabv2.tab;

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
import com.beldeno.gys.bean.project.list.ProjectAllListRequestBean;
import com.beldeno.gys.bean.project.list.ProjectAllListResultBean;
import com.beldeno.gys.mvp.contract.project.ProjectAllListContract;
import com.beldeno.gys.mvp.presenter.project.ProjectAllListPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.hometabv2.tab.adapter.ProjectAllListAdapter;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class AllProjectFragment extends BaseUIFragment implements ProjectAllListContract.View {
    private RecyclerView recyclerview;
    public SwipeRefreshLayout swipe_refresh;
    ProjectAllListPresenter mPresenter;
    TextView tv_all_project_count;
    /**
     * Number of the first page; the response handler compares pageNo with it to tell a fresh load
     * from a load-more.
     */
    int pageStartIndex = 1;
    /**
     * Page currently requested; it is copied into bean before a request, because the presenter is
     * given the bean, not this field.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Single request object reused for every fetch; setRequestBean can replace it, and later page
     * changes are then written to the new instance.
     */
    ProjectAllListRequestBean bean = new ProjectAllListRequestBean();
    ProjectAllListAdapter adapter;
    IAppLocalConfig localConfig;
    //当前选择的团队ID
    int teamCheckFlag;
    /**
     * Read from local config in initView and, together with teamCheckFlag, handed to the adapter
     * by setAdapterTeamCheckId.
     */
    int teamShowFlag;

    /**
     * 设置一些默认值
     * @param bean
     */
    public void setRequestBean(ProjectAllListRequestBean bean) {
        // A pageNo of 0 is treated as unset, so the current pageNo is kept: with current 1, an
        // incoming 0 requests page 1 and an incoming 3 requests page 3. pageSize is overwritten
        // with 10 either way.
        this.bean = bean;
        //这个pageNo很奇特
        if (bean.getPageNo() != 0) {
            pageNo = bean.getPageNo();
        }
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        // Fetches at once; getData dereferences mPresenter, so initData must already have run.
        getData();
    }

    /**
     * 初始化布局
     *
     * @return
     */
    @Override
    public int setLayout() {
        return R.layout.fragment_tab_project_all_project;
    }

    /**
     * 初始化View
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_all_project_count = view.findViewById(R.id.tv_all_project_count);
        // The flags come from persisted local config, so these reads replace any values stored
        // earlier through setTeamCheckId.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        teamCheckFlag = localConfig.getTeamCheckFlag();
        teamShowFlag = localConfig.getTeamShowFlag();
        //设置adapter
        adapter = new ProjectAllListAdapter(R.layout.item_project_v2, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // Load-more is switched off when the first page does not fill the screen, so a short list
        // does not ask for page 2.
        adapter.disableLoadMoreIfNotFullPage();
        //设置团队ID
        setAdapterTeamCheckId();
        //设置StatusLayoutManager
        setupStatusLayoutManager();
    }

    private void setAdapterTeamCheckId() {
        LogUtils.e(mTag+"setAdapterTeamCheckId--teamCheckFlag:"+teamCheckFlag);
        LogUtils.e(mTag+"setAdapterTeamCheckId--teamShowFlag:"+teamShowFlag);
        adapter.setTeamCheckFlag(teamCheckFlag);
        adapter.setTeamShowFlag(teamShowFlag);
    }

    /**
     * Stores the flags and pushes them to the adapter only once it exists; before initView, only
     * the fields change.
     */
    public void setTeamCheckId(int teamCheckFlag, int teamShowFlag) {
        this.teamCheckFlag = teamCheckFlag;
        this.teamShowFlag = teamShowFlag;
        if (adapter != null) {
            setAdapterTeamCheckId();
        }
    }

    private void setupStatusLayoutManager() {
        // The status views wrap the refresh layout. Tapping the empty or error view shows the
        // loading state and re-sends the current bean unchanged, so the same page is requested
        // again.
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                .setEmptyLayout(inflate(R.layout.page_empty))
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

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The presenter is created here and getData uses it, so no fetch can run before this
        // method.
        mPresenter = new ProjectAllListPresenter(this);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
    }

    @Override
    public void requestFirstData() {
        super.requestFirstData();
        // Restarts at the first page so that the response replaces the list instead of appending
        // to it.
        pageNo = pageStartIndex;
        bean.setPageNo(pageNo);
        getData();
    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        // Same reset as requestFirstData: first page, then a fresh fetch.
        pageNo = pageStartIndex;
        bean.setPageNo(pageNo);
        getData();
    }

    /**
     * 初始点击事件等监听
     *
     * @param view
     */
    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1; the response then takes the replace branch
                // of showProjectAllListData.
                pageNo = pageStartIndex;
                bean.setPageNo(pageNo);
                bean.setPageSize(pageSize);
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //当前page index指向下一页
                pageNo++;
                // The bean must carry the incremented number; for example, after page 1 this
                // requests page 2.
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
    }


    /**
     * 请求网络数据
     */
    private void getData() {
        LogUtils.e(mTag+"getData");
        // The result comes back through showProjectAllListData.
        mPresenter.requestProjectAllList(bean);
    }

    @Override
    public void showProjectAllListData(ProjectAllListResultBean resultData) {
        // A null response shows the error state and leaves the list and pageNo untouched.
        if (resultData == null) {
            showError("暂无数据");
            return;
        }
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<ProjectAllListResultBean.RecordsBean> list = resultData.getRecords();
        // Stops the refresh spinner for both first-page and load-more responses.
        swipe_refresh.setRefreshing(false);
        // The header shows the server's total count, not the number of rows loaded so far.
        UIUtils.setText(tv_all_project_count, "共" + resultData.getTotal()+"个项目");
        LogUtils.e(mTag + "pageNo:" + pageNo + "   pageStartIndex:" + pageStartIndex);
        // First page: an empty or null record list clears the adapter and attaches the empty
        // layout to the RecyclerView's parent; otherwise the list is replaced.
        if (pageNo == pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }
        // Later page with no records: with the network up, it marks the end of the data. With no
        // network, it counts as a failed load and pageNo steps back, for example from 3 to 2, so
        // the next load-more increments to 3 and retries that page.
        if (pageNo != pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                // This toast is shown whether or not the network is available.
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // A non-empty later page is appended, and the load-more footer is reset so that
                // further pages can be requested.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

}
