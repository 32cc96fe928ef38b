/*
 * Shows a paged list of company postings with pull-to-refresh and load-more. initView builds the
 * list, adapter and status layouts, and initData creates the presenter and makes the first
 * request. initListener wires refresh and load-more, so initView must run before it and initData
 * before any fetch. Every request sends the shared bean through CompanyPublishPresenter, which
 * answers via showCompanyPublishListData or showError. pageNo is the one piece of paging state:
 * refresh resets it, load-more raises it before requesting, and the callbacks read it to replace
 * or append and step it back when a later page fails.
 */
package com.beldeno.gys.ui.fragment.intentionteam;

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
import com.beldeno.gys.bean.home.CompanyPublishListRequestBean;
import com.beldeno.gys.bean.home.CompanyPublishListResultBean;
import com.beldeno.gys.common.local.CacheService;
import com.beldeno.gys.mvp.contract.CompanyPublishContract;
import com.beldeno.gys.mvp.presenter.CompanyPublishPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class IntentionTeamFragment1 extends BaseUIFragment implements CompanyPublishContract.View {
    private RecyclerView recyclerview;
    public SwipeRefreshLayout swipe_refresh;

    CompanyPublishAdapter adapter;

    CompanyPublishPresenter mPresenter;

    /**
     * Pages count from 1. pageNo holds the page last requested, not the last one received.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;

    /**
     * One request object is reused for every call. Only the paging fields are rewritten before
     * each request, so teamType and any other fields set once carry over.
     */
    CompanyPublishListRequestBean bean = new CompanyPublishListRequestBean();

    /**
     * Swaps in a new request bean and fetches at once. It starts again from pageStartIndex,
     * and mPresenter must already exist, i.e. initData has run.
     */
    public void setRequestBean(CompanyPublishListRequestBean bean) {
        // The new bean replaces the one initData filled, so it must already carry its own team
        // type.
        this.bean = bean;
        pageNo = pageStartIndex;
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);

        //获取数据
        getData();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_intention_team_1;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        adapter = new CompanyPublishAdapter(R.layout.item_search_business, null);
        //一列
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();

        setupStatusLayoutManager();

    }

    private void setupStatusLayoutManager() {

        // 初始化StatusLayoutManager
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                // 设置空页面布局
                .setEmptyLayout(inflate(R.layout.page_empty))
                // 设置空页面点击重试
                .setEmptyClickViewID(R.id.item_empty)
                // 设置错误页面布局
                .setErrorLayout(inflate(R.layout.page_error))
                // 设置错误页面点击重试
                .setErrorClickViewID(R.id.tv_error)
                //设置状态布局点击事件
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // The empty and error pages both retry with the bean as it stands, showing
                        // the loading layout until a callback replaces it.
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
                })
                .build();
    }


    @Override
    public void initData() {
        mPresenter = new CompanyPublishPresenter(this);

        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        // Uses the first category of the cached team basic info, so that cache must hold at least
        // one category.
        bean.setTeamType(CacheService.getTeamBasicInfo(mContext).getCategorys().get(0).getCategoryId());
        //首次进入获取数据
        getData();
    }

    @Override
    public void initListener(View view) {
        //下拉刷新
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh can start while later pages are loaded. Resetting pageNo makes the
                // response replace the list instead of appending to it.
                pageNo = pageStartIndex;
                bean.setPageNo(pageStartIndex);
                bean.setPageSize(pageSize);
                //重新获取数据
                getData();
            }
        });

        //给列表加载添加监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After page 1, the next request is page 2. If it fails, the callbacks step pageNo
                // back to 1, so the retry asks for page 2 again.
                pageNo = pageNo + 1;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第"+pageNo+"页");
                //重新获取数据
                getData();

            }
        }, recyclerview);
    }

    /**
     * 获取数据请求
     */
    private void getData() {
        LogUtils.e(mTag + "getData");
        mPresenter.requestCompanyPublishList(bean);
    }

    /**
     * 数据显示
     *
     * @param resultData
     */
    @Override
    public void showCompanyPublishListData(CompanyPublishListResultBean resultData) {
        // resultData must be non-null, but its records may be null. On page 1, a null or empty
        // list clears the adapter and shows page_empty in the RecyclerView's parent. A non-empty
        // list replaces the adapter's contents.
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<CompanyPublishListResultBean.RecordsBean> list = resultData.getRecords();
        //刷新停止
        swipe_refresh.setRefreshing(false);

        //如果是首页
        if (pageNo == pageStartIndex) {
            //如果data为空
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
                //不是空把数据显示出来
            } else {
                LogUtils.e(mTag + "首页有数据");
                //把数据填到adapter里
                adapter.setNewData(list);

            }
        }
        //如果是加载更多
        if (pageNo != pageStartIndex) {
            // Only one of the two blocks runs per response, since nothing between them changes
            // pageNo. An empty later page shows a toast in both cases. With a network connection,
            // loadMoreEnd stops further loads. Without one, pageNo steps back (say from 3 to 2)
            // and loadMoreFail lets a tap request page 3 again.
            if (list != null && list.size() != 0) {
                LogUtils.e(mTag + "有更多数据");

                //把数据填到adapter里面
                adapter.addData(list);
                adapter.loadMoreComplete();

            } else {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // 判断网络状态是否已经连接
                if (NetworkUtils.isNetworkAvaiable(mContext)) {

                    //请求网络可用，提示没有数据
                    adapter.loadMoreEnd();

                } else {

                    //网络不可用，显示重试
                    pageNo = pageNo - 1;
                    bean.setPageNo(pageNo);
                    adapter.loadMoreFail();
                }

            }

        }
    }

    @Override
    public void showError(String msg) {
        // The null checks cover calls before initView or setupStatusLayoutManager has assigned
        // these fields.
        //停止刷新
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(false);
        }
        // A failed later page keeps the rows; the footer retries the same page.
        if (pageNo != pageStartIndex) {
            pageNo = pageNo - 1;
            bean.setPageNo(pageNo);
            adapter.loadMoreFail();
            ToastUtils.showLongToast(msg);
            checkLogin(msg);
            return;
        }
        // A page-1 failure goes to the base handler and then the error layout, whose retry
        // requests page 1 again.
        super.showError(msg);
        //显示错误界面
        if (statusLayoutManager != null) {
            statusLayoutManager.showErrorLayout();
        }
    }

}
