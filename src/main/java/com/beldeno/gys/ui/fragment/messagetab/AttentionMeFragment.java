/*
 * Shows a paged, searchable list of those who follow the user, plus a count label. initView builds
 * the adapter and finds tv_num, initData creates the presenter and loads, and initListener adds
 * refresh and load-more. Each load runs through getData, which sends both the list request and the
 * count request; results return in showAttentionMeListData and showAttentionMeCountData. pageNo is
 * the cursor that refresh, search, becoming visible and load-more change, and the list handler
 * reads it to replace or append.
 */
package com.beldeno.gys.ui.fragment.messagetab;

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
import com.beldeno.gys.bean.message.AttentionMeCountResultBean;
import com.beldeno.gys.bean.message.AttentionMeRequestBean;
import com.beldeno.gys.bean.message.AttentionMeResultBean;
import com.beldeno.gys.mvp.contract.message.AttentionMeContract;
import com.beldeno.gys.mvp.presenter.message.AttentionMePresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetab.adapter.AttentionMeAdapter;

import java.util.List;

public class AttentionMeFragment extends BaseUIFragment implements AttentionMeContract.View {
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;
    TextView tv_num;

    /**
     * Stays null until setRequestBean is called and is sent as the company name exactly as held.
     */
    String searchContent;
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;
    AttentionMeAdapter adapter;
    AttentionMeRequestBean bean;

    AttentionMePresenter mPresenter;


    /**
     * Applies a new search term from outside and reloads from page 1; it calls the presenter, so
     * initData must already have run.
     */
    public void setRequestBean(String searchContent) {
        this.searchContent = searchContent;
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_attention_me;
    }

    @Override
    public void initView(View contentView) {

        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        swipe_refresh = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        tv_num =contentView.findViewById(R.id.tv_num);
        adapter = new AttentionMeAdapter(R.layout.item_message_attention_me, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void initData() {
        mPresenter = new AttentionMePresenter(AttentionMeFragment.this);
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, paging restarts and both the list and the count
        // are fetched anew.
        if (!hidden) {
            LogUtils.e(mTag + "onHiddenChanged--getData");
            pageNo = pageStartIndex;
            getData();
        }
    }

    private void getData() {
        // Rebuilt per call from the current pageNo, pageSize and search term, so those must be set
        // before calling.
        bean = new AttentionMeRequestBean();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        bean.setCompanyName(searchContent);
        mPresenter.requestAttentionMeList(bean);
        // Every getData call, load-more included, also refetches the count shown in tv_num.
        mPresenter.requestAttentionMeCount();

    }

    @Override
    public void initListener(View contentView) {
        //下拉设置
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the rows and refreshes the count
                // too.
                pageNo = pageStartIndex;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Steps to the next page; after page 1 the next request asks for page 2 with the
                // same search term.
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();

            }
        }, recyclerview);
    }


    @Override
    public void showAttentionMeListData(AttentionMeResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));

        List<AttentionMeResultBean.RecordsBean> list = resultData.getRecords();
        swipe_refresh.setRefreshing(false);
        // First-page responses replace the data; an empty one clears rows and shows the empty
        // layout in the RecyclerView's parent.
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
        if (pageNo != pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // An empty later page ends paging when online; offline, pageNo is decremented so
                // the next attempt requests the same page again.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showAttentionMeCountData(AttentionMeCountResultBean resultData) {
        // Puts the server's focusNum inside a fixed label on tv_num.
        UIUtils.setText(tv_num,"对你感兴趣的"+resultData.getFocusNum()+"个");
    }

    @Override
    public void showLoading() {
    }


}
