/*
 * Shows the recent-conversation list a page at a time and lets a swipe either pin a conversation
 * or delete it, all through CommunicationPresenter. getData sends a list request built from
 * pageNo, pageSize and searchContent. showCommunicationData then replaces the rows when pageNo is
 * the first page and appends them otherwise. Before sending a pin or delete request, the code
 * stores the swiped row's position in curPosition. A successful pin reloads the list from page 1,
 * while a successful delete removes only that one row from the adapter.
 */
package com.tormevex.feature_company.ui.fragment.messagetab;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.message.CommunicationAddTopRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationDeleteRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationResultBean;
import com.tormevex.feature_company.mvp.contract.message.CommunicationContract;
import com.tormevex.feature_company.mvp.presenter.message.CommunicationPresenter;
import com.tormevex.feature_company.ui.fragment.messagetab.adapter.CommunicationAdapter;
import com.tormevex.lib_gys.bean.SimpleResultBean;
import com.tormevex.lib_gys.ui.fragment.BaseUIFragment;

import java.util.List;

/**
 * 最近沟通列表
 */
public class CommunicationFragment extends BaseUIFragment implements CommunicationContract.View {

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;
    CommunicationAdapter adapter;

    /**
     * This is public and static, so other code can refer to the first page number without an
     * instance. Pages are 1-based.
     */
    public static final int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;
    CommunicationPresenter mPresenter;

    CommunicationRequestBean bean = new CommunicationRequestBean();
    String searchContent;
    int curPosition;//当前点击的item位置

    /**
     * Only the team name is taken from the given bean, and its page fields are not read. The
     * search restarts at page 1 so the results replace the rows. mPresenter must already exist,
     * which means initData must have run.
     */
    public void setRequestBean(CommunicationRequestBean bean) {
        this.searchContent = bean.getTeamName();
        this.pageNo = pageStartIndex;
        getData();
    }

    @Override
    public int setLayout() {
        return R.layout.company_fragment_message_communication;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        // The adapter starts with no data. Rows arrive only through showCommunicationData.
        adapter = new CommunicationAdapter(R.layout.company_item_message_communication, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // If the first page does not fill the screen, load-more is switched off so the end-of-list
        // callback is not triggered straight away.
        adapter.disableLoadMoreIfNotFullPage();
        //设置监听，接收事件
        adapter.setOnDelListener(new CommunicationAdapter.onSwipeListener() {
            @Override
            public void onTop(int pos, int id) {
                // The position is saved before the request is sent, so the code that handles the
                // result knows which row was swiped.
                curPosition = pos;
                //对话置顶
                CommunicationAddTopRequestBean bean = new CommunicationAddTopRequestBean();
                bean.setId(id);
                // The result comes back through showCommunicationAddTopData.
                mPresenter.requestCommunicationAddTop(bean);
            }

            @Override
            public void onDel(int pos, int id) {
                // Only the most recent swipe's position is stored. showCommunicationDeleteChatData
                // removes the row at that position when the delete succeeds.
                curPosition = pos;
                //删除对话
                CommunicationDeleteRequestBean bean = new CommunicationDeleteRequestBean();
                bean.setId(id);
                // The row's id goes into the request, and its position stays in curPosition.
                mPresenter.requestCommunicationDeleteChat(bean);
            }
        });
    }

    @Override
    public void initData() {
        // The presenter must be created before getData, because every path that fetches data calls
        // into it.
        mPresenter = new CommunicationPresenter(this);
        //设置请求参数
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        getData();
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新，初始化
                pageNo = pageStartIndex;
                bean.setPageNo(1);
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 1, pageNo becomes 2 and getData requests page 2 with a
                // size of 10.
                pageNo += 1;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag + "上拉加载--第" + pageNo + "页");
                getData();
            }
        }, recyclerview);

    }

    private void getData() {
        LogUtils.e(mTag + "getData");
        // A new local request is built on every call, so the values of pageNo and searchContent at
        // call time decide what is sent.
        CommunicationRequestBean bean = new CommunicationRequestBean();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        bean.setTeamName(searchContent);
        mPresenter.requestCommunication(bean);
    }

    @Override
    public void showCommunicationData(CommunicationResultBean resultData) {
        // The count is logged as 0 when getRecords returns null.
        LogUtils.e(mTag + "resultData:" + (resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<CommunicationResultBean.RecordsBean> list = resultData.getRecords();
        // The refresh spinner stops for every response, whether the page is the first or a later
        // one.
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
                // pageNo steps back, for example from 4 to 3, so the next load-more asks for page
                // 4 again, and the adapter shows its failed state.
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
    public void showCommunicationAddTopData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("置顶成功");
        // Instead of moving the row on the device, the list is reloaded from the first page, so
        // the order shown is whatever the server returns next.
        pageNo = pageStartIndex;
        getData();
    }

    @Override
    public void showCommunicationDeleteChatData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("删除对话成功");
        // Removes the row at the position recorded in onDel. No reload is made.
        adapter.remove(curPosition);
    }
}
