/*
 * Shows a page-by-page list of the teams the user follows, a line with the follow count, and a
 * swipe action to unfollow, all through MyAttentionPresenter. Each time getData runs, it sends a
 * list request for pageNo, with searchContent as the company name, together with a count request.
 * The presenter answers through showMyAttentionListData and showMyAttentionCountData. A new
 * search, pull-to-refresh, the fragment being shown again and a successful unfollow all reset
 * pageNo to the first page, while load-more adds one. The list callback replaces the rows on the
 * first page and appends them on later pages.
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
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCancelRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCancelResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCountRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCountResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionResultBean;
import com.tormevex.feature_company.mvp.contract.message.MyAttentionContract;
import com.tormevex.feature_company.mvp.presenter.message.MyAttentionPresenter;
import com.tormevex.feature_company.ui.fragment.messagetab.adapter.MyAttentionAdapter;
import com.tormevex.lib_gys.ui.fragment.BaseUIFragment;

import java.util.List;

/**
 * 我关注的列表
 */
public class MyAttentionFragment extends BaseUIFragment implements MyAttentionContract.View {

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;
    MyAttentionAdapter adapter;
    TextView tv_num;

    /**
     * Pages are 1-based. The list callback compares pageNo with pageStartIndex to choose between
     * replacing the rows and appending to them.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;
    MyAttentionPresenter mPresenter;

    /**
     * A new request is built on every getData call, so this field holds the last request sent.
     */
    MyAttentionRequestBean bean;
    /**
     * Sent as the company name. It is null until setRequestBean is called, and it is kept across
     * refreshes, page loads and unfollows.
     */
    String searchContent;
    int curPosition;//当前点击的item位置

    @Override
    public int setLayout() {
        return R.layout.company_fragment_message_my_attention;
    }

    /**
     * Restarts at page 1 so the search results replace the current rows. initData must have run
     * first, because getData uses mPresenter.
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


        adapter = new MyAttentionAdapter(R.layout.company_item_message_my_attention, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // If the first page does not fill the screen, load-more is switched off so the end-of-list
        // callback does not fire straight away.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void initData() {
        // The presenter must exist before getData runs, because refresh, load-more and unfollow
        // all call into it.
        mPresenter = new MyAttentionPresenter(this);
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden：false为展示，true为隐藏
        if (!hidden) {
            // Each time the fragment is shown again, both the list and the count reload from page
            // 1.
            LogUtils.e(mTag + "onHiddenChanged--getData");
            pageNo = pageStartIndex;
            getData();
        }
    }

    private void getData() {

        bean = new MyAttentionRequestBean();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        bean.setCompanyName(searchContent);
        mPresenter.requestMyAttention(bean);
        // No fields are set on the count request here, so the count does not depend on the search
        // text.
        MyAttentionCountRequestBean countRequestBean = new MyAttentionCountRequestBean();

        // The count is requested on every getData call, including load-more pages.
        mPresenter.requestMyAttentionCount(countRequestBean);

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
        //设置监听，接收事件
        adapter.setOnCancelListener(new MyAttentionAdapter.onSwipeListener() {
            @Override
            public void onCancel(int pos, int id) {
                // The position is saved before the request is sent. The cancel result does not use
                // it, because it reloads the whole list instead of removing this one row.
                curPosition = pos;
                //取消关注
                MyAttentionCancelRequestBean bean = new MyAttentionCancelRequestBean();
                // The swiped row's id is sent as the team id.
                bean.setTeamId(id);
                mPresenter.requestMyAttentionCancel(bean);
            }
        });
    }

    @Override
    public void showMyAttentionListData(MyAttentionResultBean resultData) {
        // The count is logged as 0 when getRecords returns null, and the branches below treat null
        // the same as an empty list.
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<MyAttentionResultBean.RecordsBean> list = resultData.getRecords();
        swipe_refresh.setRefreshing(false);
        // The branch is chosen by pageNo as it stands when the response arrives.
        if (pageNo == pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);//清除集合数据，显示无数据页
                // The empty layout is placed in the RecyclerView's parent so it can show in place
                // of the cleared list.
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
                // pageNo steps back, for example from 2 to 1, so the next load-more asks for page
                // 2 again, and the adapter shows its failed state.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    pageNo -= 1;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // Rows are appended after the existing ones, and the adapter's loading footer is
                // then cleared.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showMyAttentionCancelData(MyAttentionCancelResultBean resultData) {
        // The toast is shown as soon as this callback runs, before the list reload has finished.
        ToastUtils.showLongToast("取消关注成功");
        // Reloads from page 1 and also refreshes the count shown in tv_num.
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void showMyAttentionCountData(MyAttentionCountResultBean resultData) {
        // This is filled only by the count response, so after an unfollow it updates once the new
        // count request returns.
        UIUtils.setText(tv_num, "我关注（" + resultData.getFocusNum() + "）个");
    }
}
