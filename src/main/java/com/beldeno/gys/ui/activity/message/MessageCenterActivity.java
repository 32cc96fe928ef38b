/*
 * Lists the user's messages with pull-to-refresh, an unread total and a mark-all-read action, all
 * driven through MessageCenterPresenter. getData sends a list request, and the presenter answers
 * through showMessageListData. That method either replaces the adapter's data or appends to it,
 * depending on whether pageNo equals pageStartIndex. Refresh, returning to the screen and the
 * status layout's retry taps all call getData again, and mark-all-read reloads once its response
 * arrives.
 */
package com.beldeno.gys.ui.activity.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.messagecenter.MessageListRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageListResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadAllResultBean;
import com.beldeno.gys.mvp.contract.message.MessageCenterContract;
import com.beldeno.gys.mvp.presenter.message.MessageCenterPresenter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.fragment.messagecenter.MeFragment;
import com.beldeno.gys.ui.fragment.messagecenter.adapter.MeListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 消息中心
 */

public class MessageCenterActivity extends BaseUIActivity implements View.OnClickListener, MessageCenterContract.View {
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private SwipeRefreshLayout swipe_refresh;
    private TextView tv_unread_count;
    private TextView tv_read_all;

    private RecyclerView recyclerview;
    MeListAdapter adapter;


    MessageCenterPresenter mPresenter;
    TextView tv_message_notice;

    /**
     * pageNo is compared with pageStartIndex to tell a first-page response from a load-more one.
     * Refresh and onRestart set it back to the start before fetching.
     */
    int pageStartIndex = 1;
    int pageNo = 1;
    int pageSize = 10;

    private List<Fragment> fragmentList = new ArrayList<>() ;
    private String[] strings = {"系统","我的"};
    int NUM_ITEMS = strings.length;


    @Override
    public int setLayout() {
        return R.layout.activity_message_center_v2;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_unread_count = (TextView) findViewById(R.id.tv_unread_count);
        tv_read_all = (TextView) findViewById(R.id.tv_read_all);
        tv_message_notice = findViewById(R.id.tv_message_notice);

        tv_title_center.setText("消息中心");
        tv_message_notice.setOnClickListener(this);
        tv_read_all.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);

        //列表的处理
        adapter= new MeListAdapter(R.layout.item_message_center, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();
        // Must come after swipe_refresh is looked up, since the status layout is built around that
        // view.
        setupStatusLayoutManager();
    }

    @Override
    protected void initData() {
        mPresenter = new MessageCenterPresenter(this);
        getData();
    }

    private void getData(){
        // The request carries only the page size of 10.
        MessageListRequestBean bean = new MessageListRequestBean();
        bean.setPageSize(pageSize);
        mPresenter.requestMessageList(bean);
    }

    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                .setEmptyLayout(inflate(R.layout.page_empty))
                .setEmptyClickViewID(R.id.item_empty)
                .setErrorLayout(inflate(R.layout.page_error))
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // Tapping the empty or error page shows the loading layout and repeats the
                    // same request.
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
                })
                .build();
    }


    private void initFragment(){
        MeFragment mMeFragment = new MeFragment();

        fragmentList.add(mMeFragment);

    }


    @Override
    protected void initListener() {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to the start page first makes the response replace the list instead of
                // appending to it.
                pageNo = pageStartIndex;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_message_notice:
                startActivity(AccountNoticeActivity.class);
                break;
            case R.id.tv_read_all:
                // The list is reloaded once the presenter reports success through
                // showMessageReadAllData.
                mPresenter.requestMessageReadAll();
                break;
        }
    }

    @Override
    public void showMessageListData(MessageListResultBean resultData) {
        //渲染界面
        LogUtils.e(mTag + "resultData:"+(resultData.getAnntMsgList() == null ? 0 : resultData.getAnntMsgList().size()));
        // The unread label uses the total from the response; for example, a total of 5 gives
        // 有5条消息未读.
        UIUtils.setText(tv_unread_count,"有"+resultData.getAnntMsgTotal()+"条消息未读");
        List<MessageListResultBean.AnntMsgListBean> list = resultData.getAnntMsgList();
    //1.刷新页面或者首页
        swipe_refresh.setRefreshing(false);
        if (pageNo == pageStartIndex) {
            // An empty first page clears the adapter and puts the empty layout inside the list's
            // parent. Otherwise the new list replaces the old one.
            if (list == null || list.size() == 0) {
                //数据为空
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            } else {
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }
        //2.加载更多
        if (pageNo != pageStartIndex) {
            // An empty load-more result shows a toast. Load-more is then ended when the network is
            // up, or marked as failed when offline so the list can show the failure.
            if (list == null || list.size() == 0) {
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext,getString(R.string.empty_more_data));
                if (NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                }
            } else {
                LogUtils.e(mTag + "有更多数据");
                // Non-empty further pages are appended, and the load-more state is reset for the
                // next page.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showMessageReadAllData(MessageReadAllResultBean resultData) {
        // After all messages are marked read, the list request is sent again so the unread total
        // and items refresh.
        ToastUtils.showLongToast("全部已读");
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back to this screen, for example from AccountNoticeActivity. It
        // reloads from the first page so the read states shown are current.
        pageNo = pageStartIndex;
        getData();
    }
}
