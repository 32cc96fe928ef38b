/*
 * Shows the companies the user follows as a paged list, with pull-to-refresh, load-more, an
 * unfollow button on each row and a header with the total count. Every load goes through getData,
 * which builds a request from the shared pageNo, pageSize and searchContent fields and hands it to
 * the presenter. Results come back through showAttentionCompanyData or showError. Lifecycle hooks,
 * refresh, search and a successful unfollow reset pageNo to the first page, while load-more
 * advances it, so the result handler uses pageNo to decide whether to replace or append rows.
 * initData must run before any request, because it creates the presenter.
 */
package com.beldeno.gys.ui.fragment.messagetabv2.company.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyAttentionCancelRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyRequestBean;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyResultBean;
import com.beldeno.gys.mvp.contract.message.AttentionCompanyContract;
import com.beldeno.gys.mvp.presenter.message.AttentionCompanyPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetabv2.company.tab.adapter.CompanyMyAttentionListAdapter;

import java.util.List;

/**
 * 关注的企业
 */
public class CompanyMyAttentionFragment extends BaseUIFragment implements AttentionCompanyContract.View {

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    CompanyMyAttentionListAdapter adapter;

    /**
     * The number of the first page; showAttentionCompanyData and showError compare pageNo against
     * it to tell a fresh load from an append.
     */
    int pageStartIndex = 1;//页码初始化
    int pageNo = 1;//当前页码
    int pageSize = 10;//每页多少条数据,为10条
    AttentionCompanyRequestBean bean;
    int curPosition;
    AttentionCompanyPresenter mPresenter;

    TextView tv_all_company_count;
    String searchContent;

    @Override
    public int setLayout() {
        return com.beldeno.gys.R.layout.fragment_message_company_my_attention;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(com.beldeno.gys.R.id.recyclerview);
        swipe_refresh = view.findViewById(com.beldeno.gys.R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_all_company_count = view.findViewById(com.beldeno.gys.R.id.tv_all_company_count);


        // The adapter starts with no data; rows arrive later through setNewData or addData.
        adapter = new CompanyMyAttentionListAdapter(R.layout.item_message_company_my_attention, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // Called after bindToRecyclerView because the library works on the bound RecyclerView; it
        // keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

        adapter.setOnCancelListener(new CompanyMyAttentionListAdapter.onSwipeListener() {
            @Override
            public void onCancel(int pos, int id) {
                // The row reports its adapter position and the company id; that id is sent as the
                // focus id, and on success showCompanyAttentionCancelData reloads from page one.
                curPosition = pos;
                //取消关注
                CompanyAttentionCancelRequestBean requestBean = new CompanyAttentionCancelRequestBean();
                requestBean.setFocusId(id);

                mPresenter.requestCompanyAttentionCancel(requestBean);
            }
        });
    }


    /**
     * A new search text replaces the filter and restarts at page one; this needs mPresenter, which
     * initData creates.
     */
    public void setRequestBean(String searchContent) {
        this.searchContent = searchContent;
        pageNo = 1;
        getData();
    }

    @Override
    public void initData() {
        mPresenter = new AttentionCompanyPresenter(this);
        pageNo = pageStartIndex;
        LogUtils.e(mTag + "initData");
        getData();
    }


    @Override
    public void requestFirstData() {
        super.requestFirstData();
        LogUtils.e(mTag + "requestFirstData");
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        LogUtils.e(mTag + "requestDataFragmentVisible");
        pageNo = pageStartIndex;
        getData();
    }

    public void refreshData() {
        LogUtils.e(mTag + "refreshData");
        pageNo = pageStartIndex;
        getData();
    }

    /**
     * Builds a fresh request on each call from the current pageNo, pageSize and searchContent, so
     * every trigger only has to set pageNo first; a null searchContent is passed through as is.
     */
    private void getData() {
        LogUtils.e(mTag + "searchContent--" + searchContent);
        bean = new AttentionCompanyRequestBean();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        bean.setCompanyName(searchContent);

        mPresenter.requestAttentionCompany(bean);
    }


    @Override
    public void initListener(View view) {
        //注册下拉刷新监听器
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = pageStartIndex;
                getData();
            }
        });

        //注册上拉加载监听器
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request; the empty-result branch and showError roll
                // it back, so a retry asks for the same page again.
                pageNo += 1;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);
    }

    @Override
    public void showAttentionCompanyData(AttentionCompanyResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<AttentionCompanyResultBean.RecordsBean> list = resultData.getRecords();


        //请求数据成功，隐藏加载进度条
        swipe_refresh.setRefreshing(false);
        // The count comes from the server's total, not the list size, so the header shows all
        // followed companies even when only the first 10 rows are loaded.
        UIUtils.setText(tv_all_company_count, "关注" + resultData.getTotal() + "个企业");

        //①下拉刷新，②第一次请求数据，③首页返回数据为空 {首页没有数据情况显示为暂无数据}
        if (pageNo == pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(com.beldeno.gys.R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }
        //上拉加载
        if (pageNo != pageStartIndex) {
            //存在更多数据
            if (list != null && list.size() != 0) {
                LogUtils.e(mTag + "有更多数据");
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(com.beldeno.gys.R.string.empty_more_data));
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    pageNo -= 1;
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void showCompanyAttentionCancelData(CompanyAttentionCancelResultBean resultData) {
        ToastUtils.showLongToast("取消关注成功");
        // Reloading page one removes the unfollowed company and refreshes the total.
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        //请求数据失败，隐藏加载进度条
        if (swipe_refresh != null) {
            swipe_refresh.setRefreshing(false);
        }
        //上拉加载失败，回退页码
        if (adapter != null && adapter.isLoading() && pageNo > pageStartIndex) {
            pageNo -= 1;
            adapter.loadMoreFail();
        }
    }
}
