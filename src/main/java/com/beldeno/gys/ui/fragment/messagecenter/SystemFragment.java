package com.beldeno.gys.ui.fragment.messagecenter;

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
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.messagecenter.MessageListRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageListResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadAllResultBean;
import com.beldeno.gys.mvp.contract.message.MessageCenterContract;
import com.beldeno.gys.mvp.presenter.message.MessageCenterPresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagecenter.adapter.SystemListAdapter;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class SystemFragment extends BaseUIFragment implements MessageCenterContract.View
        ,View.OnClickListener{

    MessageCenterPresenter mPresenter;
    int pageStartIndex=1;
    int pageNo=1;
    int pageSize=10;

    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerview;
    SystemListAdapter adapter;
    private TextView tv_unread_count;
    private TextView tv_read_all;

    @Override
    public int setLayout() {
        return R.layout.fragment_message_center_system;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_unread_count = view.findViewById(R.id.tv_unread_count);
        tv_read_all = view.findViewById(R.id.tv_read_all);
        tv_read_all.setOnClickListener(this);

        adapter = new SystemListAdapter(R.layout.item_message_center, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        adapter.disableLoadMoreIfNotFullPage();

        setupStatusLayoutManager();
    }

    private void setupStatusLayoutManager() {
        //StatusLayoutManager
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

    }

    @Override
    public void requestFirstData() {
        super.requestFirstData();
        getData();

    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        getData();

    }

    /**
     * Description: 获取数据
     */
    private void getData(){

        MessageListRequestBean mRequestRegionBean=new MessageListRequestBean();
        mRequestRegionBean.setPageSize(pageSize);
        mPresenter.requestMessageList(mRequestRegionBean);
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
    public void showMessageListData(MessageListResultBean resultData) {
        LogUtils.e(mTag+"resultData:"+(resultData.getSysMsgList()==null?0:resultData.getSysMsgList().size()));
        UIUtils.setText(tv_unread_count,"有"+resultData.getSysMsgTotal()+"条消息未读");

        List<MessageListResultBean.SysMsgListBean> list = resultData.getSysMsgList();
        swipe_refresh.setRefreshing(false);
        //下拉刷新
        if (pageNo==pageStartIndex){
            if (list!=null&&list.size()!=0){
                LogUtils.e(mTag+"首页有数据");

                adapter.setNewData(list);
            }else {
                LogUtils.e(mTag+"首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            }

        }
        //上拉加载
        if (pageNo!=pageStartIndex){
            if (list!=null&&list.size()!=0){
                LogUtils.e(mTag+"有更多数据");
                adapter.addData(list);
                adapter.loadMoreComplete();
            }else {
                LogUtils.e(mTag+"没有更多数据");
                ToastUtils.showLongToast(mContext,getString(R.string.empty_more_data));
                if (NetworkUtils.isNetworkAvaiable(mContext)){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreFail();
                }
            }
        }

    }

    @Override
    public void showMessageReadAllData(MessageReadAllResultBean resultData) {
        ToastUtils.showLongToast("全部已读");
        getData();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_read_all:
                getReadAllData();
                break;
                default:
    }
    }

    /**
     * Description: 获取已读数据
     */
    private void getReadAllData(){
        mPresenter.requestMessageReadAll();

    }

}
