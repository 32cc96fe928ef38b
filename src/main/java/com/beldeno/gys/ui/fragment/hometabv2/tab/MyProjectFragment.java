/*
 * Shows a paged list of the user's own projects in a pull-to-refresh RecyclerView. It fetches
 * through ProjectMyListPresenter and renders each response in showProjectMyListData. A shared
 * request bean holds pageNo and pageSize: refresh, first-data and visibility callbacks reset it to
 * pageStartIndex, and load-more increments it. The handler replaces the list on the first page and
 * appends on later ones. Team flags from local config are passed to the adapter.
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
import com.beldeno.gys.bean.project.list.ProjectMyListRequestBean;
import com.beldeno.gys.bean.project.list.ProjectMyListResultBean;
import com.beldeno.gys.mvp.contract.project.ProjectMyListContract;
import com.beldeno.gys.mvp.presenter.project.ProjectMyListPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.hometabv2.tab.adapter.ProjectMyListAdapter;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class MyProjectFragment extends BaseUIFragment implements ProjectMyListContract.View {
    private RecyclerView recyclerview;
    public SwipeRefreshLayout swipe_refresh;
    ProjectMyListPresenter mPresenter;
    TextView tv_all_project_count;
    /**
     * First page number; comparing pageNo with it separates a fresh load from a load-more in the
     * response handler.
     */
    int pageStartIndex = 1;
    /**
     * Current page; it is written into bean before each paging request, because the presenter only
     * sees the bean.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * One request object reused by every fetch; setRequestBean swaps it, and later page changes
     * then go to the new instance.
     */
    ProjectMyListRequestBean bean = new ProjectMyListRequestBean();
    ProjectMyListAdapter adapter;
    IAppLocalConfig localConfig;

    /**
     * Loaded from local config in initView and passed to the adapter along with teamShowFlag.
     */
    int teamCheckFlag;
    int teamShowFlag;

    /**
     * 设置一些默认值
     * @param bean
     */
    public void setRequestBean(ProjectMyListRequestBean bean) {
        // A pageNo of 0 counts as unset and keeps the current pageNo: current 1 with incoming 0
        // requests page 1, while incoming 4 requests page 4. pageSize is overwritten with 10.
        this.bean = bean;
        //这个pageNo很奇特
        if (bean.getPageNo() != 0) {
            pageNo = bean.getPageNo();
        }
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        // Fetches immediately, which needs mPresenter from initData to exist already.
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
        // Reading config here replaces any flag values stored earlier through setTeamCheckId.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        teamCheckFlag = localConfig.getTeamCheckFlag();
        teamShowFlag = localConfig.getTeamShowFlag();
        adapter = new ProjectMyListAdapter(R.layout.item_project_v2, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // Load-more stays off when the first page does not fill the screen, so a short list never
        // asks for page 2.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setTeamCheckFlag(teamCheckFlag);
        adapter.setTeamShowFlag(teamShowFlag);
        setupStatusLayoutManager();
    }

    private void setAdapterTeamCheckId() {
        adapter.setTeamCheckFlag(teamCheckFlag);
        adapter.setTeamShowFlag(teamShowFlag);
    }

    /**
     * Keeps the flags and applies them to the adapter only after initView has created it.
     */
    public void setTeamCheckId(int teamCheckFlag, int teamShowFlag) {
        this.teamCheckFlag = teamCheckFlag;
        this.teamShowFlag = teamShowFlag;
        if (adapter != null) {
            setAdapterTeamCheckId();
        }
    }

    private void setupStatusLayoutManager() {
        // Empty and error views wrap the refresh layout; tapping either shows loading and re-sends
        // the current bean, so the same page is fetched again.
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
        // getData relies on this presenter, so no request may be made before initData.
        mPresenter = new ProjectMyListPresenter(this);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
    }

    @Override
    public void requestFirstData() {
        super.requestFirstData();
        // Resets to the first page so that the response replaces the list.
        pageNo = pageStartIndex;
        bean.setPageNo(pageNo);
        getData();
    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        // Same reset as requestFirstData before fetching.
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
                // Pull-to-refresh returns to page 1, so the response takes the replace branch.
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
                // The bean carries the incremented number; for example, after page 2 this asks for
                // page 3.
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
        // The presenter delivers its result to showProjectMyListData.
        mPresenter.requestProjectMyList(bean);
    }

    @Override
    public void showProjectMyListData(ProjectMyListResultBean resultData) {
        // A null response shows the error state and leaves the list and pageNo as they were.
        if (resultData == null) {
            showError("暂无数据");
            return;
        }
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<ProjectMyListResultBean.RecordsBean> list = resultData.getRecords();
        // Ends the refresh spinner for both first-page and later-page responses.
        swipe_refresh.setRefreshing(false);
        // Shows the server total, not the number of loaded rows.
        UIUtils.setText(tv_all_project_count, "共" + resultData.getTotal()+"个项目");
        // First page: no records clears the adapter and attaches the empty layout to the
        // RecyclerView's parent; otherwise the list is replaced.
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
        // Later page with no records: with the network up, the end of the data is reached.
        // Offline, the load fails and the page steps back, for example from 3 to 2, in both pageNo
        // and bean, so a retry increments back to 3.
        if (pageNo != pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                // The toast appears in both the online and the offline case.
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    pageNo--;
                    bean.setPageNo(pageNo);
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // Records are appended, and the footer is reset so that the next page can load.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

}
