/*
 * Shows a paged, pull-to-refresh list of followed businesses and lets each row cancel its follow.
 * initView builds the adapter and its cancel callback, initData creates the presenter and loads
 * the first page, and initListener wires refresh and load-more. Every load goes through getData,
 * and the response returns in showAttentionBusinessData. pageNo is the shared cursor: refresh
 * resets it, load-more advances it, and the result handler uses it to choose between replacing and
 * appending. A cancel stores the row position in curPosition, and the success callback removes
 * that row.
 */
package com.beldeno.gys.ui.fragment.messagetab;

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
import com.beldeno.gys.bean.business.BusinessAttentionCancelRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionBusinessRequestBean;
import com.beldeno.gys.bean.message.myattention.AttentionBusinessResultBean;
import com.beldeno.gys.mvp.contract.message.AttentionBusinessContract;
import com.beldeno.gys.mvp.presenter.message.AttentionBusinessPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetab.adapter.AttentionBusinessListAdapter;

import java.util.List;

public class AttentionBusinessFragment extends BaseUIFragment implements AttentionBusinessContract.View {
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    /**
     * Pages count from 1, and the result handler treats pageNo == pageStartIndex as a first-page
     * load that replaces the list.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;
    AttentionBusinessListAdapter adapter;

    AttentionBusinessRequestBean bean;

    AttentionBusinessPresenter mPresenter;
    /**
     * Holds the adapter position of the most recent cancel tap; whatever it holds when the server
     * confirms is the row removed.
     */
    int curPosition;

    @Override
    public int setLayout() {
        return R.layout.fragment_my_attention_business;
    }


    @Override
    public void initView(View contentView) {

        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        swipe_refresh = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        adapter = new AttentionBusinessListAdapter(R.layout.item_message_attention_business, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();

        // The id goes to the server while the position is kept for removal after the cancel
        // succeeds.
        adapter.setOnCancelListener(new AttentionBusinessListAdapter.onSwipeListener() {
            @Override
            public void onCancel(int pos,int id) {
                curPosition = pos;

                BusinessAttentionCancelRequestBean bean = new BusinessAttentionCancelRequestBean();
                bean.setFocusId(id);
                mPresenter.requestBusinessAttentionCancel(bean);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter = new AttentionBusinessPresenter(this);
        // getData calls mPresenter, so the presenter must be created before the first request.
        getData();
    }

    private void getData() {
        // A new request bean is built on each call from the current pageNo and pageSize, so pageNo
        // must be changed before getData is called.
        bean = new AttentionBusinessRequestBean();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        mPresenter.requestAttentionBusiness(bean);
    }

    @Override
    public void initListener(View contentView) {
        //下拉设置
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response replace the list instead of being
                // appended.
                pageNo = pageStartIndex;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page; after page 2 has loaded, reaching the end requests page
                // 3.
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();

            }
        }, recyclerview);
    }


    @Override
    public void showAttentionBusinessData(AttentionBusinessResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));

        List<AttentionBusinessResultBean.RecordsBean> list = resultData.getRecords();
        swipe_refresh.setRefreshing(false);
        if (pageNo == pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                // An empty first page clears old rows and shows the empty layout, inflated against
                // the RecyclerView's parent.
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
                // An empty later page with a connection ends paging; without one, pageNo steps
                // back so a retry asks for the same page, e.g. a failed page 3 leaves pageNo at 2
                // and the next load-more requests 3 again.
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
    public void showBusinessAttentionCancelData(BusinessAttentionCancelResultBean resultData) {
        ToastUtils.showLongToast("取消关注成功");
        // Removes the row whose position was saved by the last cancel tap.
        adapter.remove(curPosition);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
