/*
 * Lists the user's own messages in a pull-to-refresh RecyclerView, under a label with the unread
 * count and a read-all button. initView binds the views, the MeListAdapter and a
 * StatusLayoutManager around the refresh layout; initData then creates a MessageCenterPresenter
 * and sends the first list request. The presenter calls back showMessageListData with a
 * MessageListResultBean, from which this fragment reads only the AnntMsgList entries and the
 * AnntMsgTotal count. Pull-to-refresh, the empty and error retry views and a finished read-all all
 * send the list request again through getData.
 */
package com.tormevex.feature_common.ui.activity.message.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.tormevex.feature_common.R;
import com.tormevex.feature_common.bean.messagecenter.MessageListRequestBean;
import com.tormevex.feature_common.bean.messagecenter.MessageListResultBean;
import com.tormevex.feature_common.bean.messagecenter.MessageReadAllResultBean;
import com.tormevex.feature_common.mvp.contract.message.MessageCenterContract;
import com.tormevex.feature_common.mvp.presenter.message.MessageCenterPresenter;
import com.tormevex.feature_common.ui.activity.message.fragment.adapter.MeListAdapter;
import com.tormevex.lib_gys.ui.fragment.BaseUIFragment;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 我的
 */
public class MeFragment extends BaseUIFragment implements MessageCenterContract.View, View.OnClickListener {

    private SwipeRefreshLayout swipe_refresh;
    private TextView tv_unread_count;
    private TextView tv_read_all;
    private RecyclerView recyclerview;

    MeListAdapter adapter;
    MessageCenterPresenter mPresenter;

    /**
     * showMessageListData compares pageNo with pageStartIndex to tell a first-page result, which
     * replaces the list, from a later one, which is appended.
     */
    int pageStartIndex = 1;
    int pageNo = 1;
    int pageSize = 10;


    @Override
    public int setLayout() {
        // Same layout as SystemFragment, so every view ID looked up in initView must exist in it.
        return R.layout.common_fragment_message_center_system;
    }

    @Override
    public void initView(final View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        swipe_refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_unread_count = (TextView) view.findViewById(R.id.tv_unread_count);
        tv_read_all = (TextView) view.findViewById(R.id.tv_read_all);
        tv_read_all.setOnClickListener(this);

        /***
         * 列表设置
         */
        adapter = new MeListAdapter(R.layout.common_item_message_center, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is bound before disableLoadMoreIfNotFullPage runs, because that call works
        // on the bound RecyclerView to turn load-more off when the first page does not fill the
        // screen.
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();

        setupStatusLayoutManager();
    }

    /**
     * Wraps swipe_refresh so statusLayoutManager can swap it for the empty, error or loading
     * layout; tapping item_empty or tv_error shows the loading layout and requests the list again.
     */
    private void setupStatusLayoutManager() {
        // 状态切换管理类，一般是在 Activity 或 fragment的onCreate 方法里构建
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


    @Override
    public void initData() {
        mPresenter = new MessageCenterPresenter(this);
        getData();
    }

    /**
     * Builds a new request on every call with a page size of 10, so refresh, retry and read-all
     * all send the same request.
     */
    private void getData() {
        MessageListRequestBean bean = new MessageListRequestBean();
        bean.setPageSize(10);
        mPresenter.requestMessageList(bean);
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showMessageListData(MessageListResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getAnntMsgList() == null ? 0 : resultData.getAnntMsgList().size()));
        // The label is built from AnntMsgTotal, e.g. a total of 3 shows 有3条消息未读.
        UIUtils.setText(tv_unread_count, "有" + resultData.getAnntMsgTotal() + "条消息未读");

        List<MessageListResultBean.AnntMsgListBean> list = resultData.getAnntMsgList();
        // Stops the refresh spinner before either branch, so a pull-to-refresh ends whether the
        // list is empty or not.
        swipe_refresh.setRefreshing(false);
        //正常返回数据
        //第一页
        if (pageNo == pageStartIndex) {
            // A null or empty first page clears the adapter and shows page_empty inside the
            // RecyclerView's parent; a non-empty one replaces the whole list, so 4 new items
            // replace 10 old ones instead of adding to them.
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());// 如果没有数据，显示提示
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }

        }
        //_____大于第一页
        if (pageNo != pageStartIndex) {
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext, getString(R.string.empty_more_data));
                // For an empty later page, loadMoreEnd marks the end of the list when the network
                // is up, while loadMoreFail leaves a retryable footer when it is down.
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // A non-empty later page is appended, and loadMoreComplete resets the load-more
                // footer for the next page.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }


    }

    @Override
    public void showMessageReadAllData(MessageReadAllResultBean resultData) {
        // Read-all succeeded, so reload the list to update the unread count and the items.
        ToastUtils.showLongToast("全部已读");
        getData();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_read_all) {
            getReadAllData();
        }
    }

    private void getReadAllData() {
        mPresenter.requestMessageReadAll();
    }
}
