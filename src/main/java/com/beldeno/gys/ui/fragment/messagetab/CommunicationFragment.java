/*
 * Shows a paged list of conversations with pull-to-refresh, load-more, and swipe actions that pin
 * or delete a conversation. Requests go through CommunicationPresenter, and the results come back
 * through the show* callbacks. initData must run before any fetch because it creates the
 * presenter. pageNo is the shared cursor: refresh, search and pinning reset it to the first page
 * and load-more advances it. showCommunicationData reads pageNo to decide whether to replace the
 * rows or append to them.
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
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.message.CommunicationAddTopRequestBean;
import com.beldeno.gys.bean.message.CommunicationDeleteRequestBean;
import com.beldeno.gys.bean.message.CommunicationRequestBean;
import com.beldeno.gys.bean.message.CommunicationResultBean;
import com.beldeno.gys.mvp.contract.message.CommunicationContract;
import com.beldeno.gys.mvp.presenter.message.CommunicationPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetab.adapter.CommunicationAdapter;

import java.util.List;

public class CommunicationFragment extends BaseUIFragment implements CommunicationContract.View {


    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    /**
     * Pages are numbered from 1. Comparing pageNo with pageStartIndex tells a first-page result,
     * which replaces the rows, from a later page, which is appended.
     */
    int pageStartIndex=1;
    int pageNo = 1;
    int pageSize = 10;

    CommunicationAdapter adapter;

    /**
     * Adapter position of the most recently swiped row. Only one position is kept, so the delete
     * result removes whichever row was swiped last.
     */
    int curPosition;

    String searchContent;
    CommunicationPresenter mPresenter;

    CommunicationRequestBean bean= new CommunicationRequestBean();

    /**
     * Only the company name is taken from the given bean, and the search restarts at page one.
     * initData must already have created mPresenter before this is called.
     */
    public void setRequestBean(CommunicationRequestBean newBean) {
        this.searchContent = newBean.getCompanyName();
        pageNo=pageStartIndex;
         getData();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_communication;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        // The adapter starts with no rows. disableLoadMoreIfNotFullPage keeps load-more from
        // firing when the first page does not fill the screen.
        adapter = new CommunicationAdapter( R.layout.item_message_communication,null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();

        // Both swipe actions store the row position before sending their request, because the
        // result callbacks receive no position.
        adapter.setOnDelListener( new CommunicationAdapter.onSwipeListener() {
            @Override
            public void onTop(int pos, int id) {
                curPosition=pos;

                CommunicationAddTopRequestBean bean=new CommunicationAddTopRequestBean();
                bean.setId(id);

                mPresenter.requestCommunicationAddTop(bean);
            }

            @Override
            public void onDel(int pos, int id) {
                curPosition =pos;

                CommunicationDeleteRequestBean bean=new CommunicationDeleteRequestBean();
                bean.setId(id);

                mPresenter.requestCommunicationDeleteChat(bean);

            }
        });
    }

    @Override
    public void initData() {
        mPresenter = new CommunicationPresenter(this);
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        getData();
    }



    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page one so that showCommunicationData replaces the list
                // instead of appending to it.
                pageNo = pageStartIndex;
                bean.setPageNo(pageStartIndex);
                getData();
            }
        });

      adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the cursor before fetching; for example, after page 2 has loaded, this
                // asks for page 3.
                pageNo++;
                bean.setPageNo(pageNo);
                LogUtils.e(mTag+"上拉加载--第"+pageNo+"页");
                getData();
            }
        }, recyclerview);
    }

    /**
     * Builds a fresh request on each call from the current pageNo, pageSize and searchContent. A
     * searchContent that was never set is passed as null.
     */
    private void getData() {
        LogUtils.e(mTag+"getData");
        CommunicationRequestBean bean=new CommunicationRequestBean();
        bean.setPageNo(pageNo);
        bean.setPageSize(pageSize);
        bean.setCompanyName(searchContent);
        mPresenter.requestCommunication(bean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    @Override
    public void showCommunicationData(CommunicationResultBean resultData) {
        LogUtils.e(mTag+"resultData:"+(resultData.getRecords() == null ? 0 : resultData.getRecords().size()));
        List<CommunicationResultBean.RecordsBean> list = resultData.getRecords();
        swipe_refresh.setRefreshing(false);
        // First-page result: a null or empty list clears the adapter and attaches the empty page
        // to the RecyclerView's parent.
        if(pageNo==pageStartIndex){
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag+"首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag+"首页有数据");
                adapter.setNewData(list);
            }
        }

        // Later pages: an empty result with the network up means the last page was reached. With
        // the network down, the counter steps back so the next load-more retries the same page;
        // for example, a failed page 3 sets pageNo to 2 and the retry asks for page 3 again.
        if(pageNo!=pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag+"没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag+"有更多数据");
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }



    @Override
    public void showCommunicationAddTopData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("置顶成功");

        // Pinning changes the order, so the list is reloaded from page one and replaced rather
        // than edited in place.
        pageNo=1;
        getData();
    }

    @Override
    public void showCommunicationDeleteChatData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("删除对话成功");

        // The deletion is applied locally at the stored position, without reloading from the
        // server.
        adapter.remove(curPosition);
    }

}
