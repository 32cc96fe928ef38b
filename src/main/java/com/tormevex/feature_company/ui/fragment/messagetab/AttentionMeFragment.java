/*
 * Shows the attention-me list a page at a time, with a count line above it, and gets both from
 * AttentionMePresenter. Every fetch goes through getData, which sends a list request for the
 * current pageNo and a count request. The presenter answers through showAttentionMeListData and
 * showAttentionMeCountData. A new search, pull-to-refresh and the fragment being shown again all
 * reset pageNo to the first page, while reaching the end of the list adds one. The list callback
 * uses pageNo to decide whether to replace the rows or append to them, so pageNo must still hold
 * the requested page when the response arrives.
 */
package com.tormevex.feature_company.ui.fragment.messagetab;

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
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.message.AttentionMeCountResultBean;
import com.tormevex.feature_company.bean.message.AttentionMeRequestBean;
import com.tormevex.feature_company.bean.message.AttentionMeResultBean;
import com.tormevex.feature_company.mvp.contract.message.AttentionMeContract;
import com.tormevex.feature_company.mvp.presenter.message.AttentionMePresenter;
import com.tormevex.feature_company.ui.fragment.messagetab.adapter.AttentionMeAdapter;
import com.tormevex.lib_gys.ui.fragment.BaseUIFragment;

import java.util.List;

public class AttentionMeFragment extends BaseUIFragment implements AttentionMeContract.View {

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;
    AttentionMeAdapter adapter;
    TextView tv_num;

    /**
     * Pages are 1-based. The list callback compares pageNo with pageStartIndex to choose between
     * replacing the rows and appending to them.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;
    AttentionMePresenter mPresenter;

    /**
     * A new request is built on every getData call, so this field holds the last request sent.
     */
    AttentionMeRequestBean bean;
    /**
     * Sent as the team name. It is null until setRequestBean is called, and it is kept across
     * refreshes and page loads.
     */
    String searchContent;

    @Override
    public int setLayout() {
        return R.layout.company_fragment_message_attention_me;
    }

    /**
     * Restarts at the first page, so the search results replace the current rows instead of being
     * appended. initData must have run first, because getData uses mPresenter.
     */
    public void setRequestBean(String searchContent) {
        this.searchContent = searchContent;
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_num = view.findViewById(R.id.tv_num);

        adapter = new AttentionMeAdapter(R.layout.company_item_message_attention_me, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // If the first page does not fill the screen, load-more is switched off so the end-of-list
        // callback does not fire straight away.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void initData() {
        // The presenter has to exist before getData runs, because every refresh path calls
        // getData.
        mPresenter = new AttentionMePresenter(this);
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden：false为展示，true为隐藏
        if (!hidden) {
            // Each time the fragment is shown again, the list reloads from page 1 and the count is
            // fetched again.
            LogUtils.e(mTag + "onHiddenChanged--getData");
            pageNo = pageStartIndex;
            getData();
        }
    }

    private void getData() {
        bean = new AttentionMeRequestBean();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        bean.setTeamName(searchContent);
        mPresenter.requestAttentionMeList(bean);
        // The count is requested on every getData call, including load-more pages.
        mPresenter.requestAttentionMeCount();
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新，初始化，设定默认页数1
                pageNo = pageStartIndex;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, once page 1 is shown, pageNo becomes 2 and getData requests page 2
                // with a size of 10.
                pageNo += 1;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);

    }

    @Override
    public void showAttentionMeListData(AttentionMeResultBean resultData) {
        // getRecords may return null, and both branches below treat null the same as an empty
        // list.
        List<AttentionMeResultBean.RecordsBean> list = resultData.getRecords();
        LogUtils.e(mTag + "resultData:" + (list == null ? 0 : list.size()));
        // The refresh spinner is stopped for every response, whichever page it belongs to.
        swipe_refresh.setRefreshing(false);
        // The branch is chosen by pageNo as it stands when the response arrives.
        if (pageNo == pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);//清除集合数据，显示无数据页
                // The empty layout is placed in the RecyclerView's parent so it can show in place
                // of the empty list.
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
                // With a network, an empty later page means the data has ended. Without one,
                // pageNo steps back, for example from 3 to 2, so the next load-more asks for page
                // 3 again, and the adapter shows its failed state.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    pageNo -= 1;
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
        // This is filled only by the count response, independently of the list response.
        UIUtils.setText(tv_num, "对你感兴趣的" + resultData.getFocusNum() + "个");
    }
}
