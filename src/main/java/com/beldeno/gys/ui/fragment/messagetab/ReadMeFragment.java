/*
 * Shows a chart row above a list row of records, filtered by company name, with pull-to-refresh.
 * Each getData call sends two independent requests through ReadMePresenter, one for the chart and
 * one for the list. Each result callback stores its own row bean and rebuilds rvTypeList as chart
 * then list, so that order holds whichever answer arrives first. The adapter is created by the
 * first list result. Reloads happen on refresh, on a new search, when the fragment is shown again,
 * and from setDate.
 */
package com.beldeno.gys.ui.fragment.messagetab;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.aop.annotation.NetworkCheck;
import com.common.lib_base.utils.LogUtils;
import com.github.mikephil.charting.highlight.Highlight;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.message.readme.ReadMeChartResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeListRequestBean;
import com.beldeno.gys.bean.message.readme.ReadMeListResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeMultiBean;
import com.beldeno.gys.mvp.contract.message.ReadMeContract;
import com.beldeno.gys.mvp.presenter.message.ReadMePresenter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.messagetab.adapter.ReadMeMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReadMeFragment extends BaseUIFragment implements ReadMeContract.View {

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    int pageStartIndex=1;
    /**
     * pageNo is only ever reset to the first page in this class, so every list request asks for
     * page 1 with page size 10.
     */
    int pageNo = 1;
    int pageSize = 10;

    ReadMeMultiAdapter adapter;

    String searchContent;
    ReadMePresenter mPresenter;

    ReadMeListRequestBean listBean;
    Highlight highlight;

    /**
     * Restarts from the first page with the new company filter and reloads both the chart and the
     * list. initData must already have created mPresenter.
     */
    public void setRequestBean(String companyName) {
        this.searchContent = companyName;
        pageNo=pageStartIndex;
         getData();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_read_me;
    }

    @Override
    public void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        LinearLayoutManager lm=new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
    }

    @Override
    public void initData() {
        mPresenter = new ReadMePresenter(this);
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads both requests from page one each time the fragment becomes visible again.
        if(!hidden){
            LogUtils.e(mTag+"onHiddenChanged--getData");
            pageNo=pageStartIndex;
            getData();
        }
    }

    @NetworkCheck
    private void getData() {
        LogUtils.e(mTag+"getData");

        SimpleRequestBean bean=new SimpleRequestBean();
        mPresenter.requestReadMeChart(bean);

        listBean=new ReadMeListRequestBean();
        listBean.setPageNo(pageNo);
        listBean.setPageSize(pageSize);
        listBean.setCompanyName(searchContent);
        mPresenter.requestReadMeList(listBean);
    }

    @Override
    public void initListener(View view) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }
        });
    }

    boolean isRefreshVisitorChart;
    /**
     * Stores the chart highlight, and reloads both requests only when isRefresh is true.
     */
    public void setDate(String date, Highlight h, boolean isRefresh) {
        highlight=h;
        if(isRefresh){
            getData();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    ReadMeMultiBean bean1;
    ReadMeMultiBean bean2;
    List<ReadMeChartResultBean.ListBean> lastVisitorCountList=new ArrayList<>();

    @Override
    public void showReadMeChartData(ReadMeChartResultBean resultData) {
        swipe_refresh.setRefreshing(false);

        // The first non-empty result only seeds lastVisitorCountList and leaves
        // isRefreshVisitorChart false. Later results are compared element by element through
        // List.equals. An empty chartList keeps taking the seeding branch, so no comparison
        // happens until a non-empty list arrives.
        List<ReadMeChartResultBean.ListBean> chartList = resultData.getList();

        bean1 = new ReadMeMultiBean(1,resultData);
        // 判断上一次的与当前chartList是否相同，不相同则更新Chart绘制
        if(lastVisitorCountList.size()==0){
            lastVisitorCountList.addAll(chartList) ;
        }else {
            if(lastVisitorCountList.equals(chartList)){
                isRefreshVisitorChart=false;
                LogUtils.e(mTag+"lastVisitorCountList 相等 visitorCountList");
            }else {
                isRefreshVisitorChart=true;
                LogUtils.e(mTag+"lastVisitorCountList 不相等 visitorCountList");
            }
            lastVisitorCountList.clear();
            lastVisitorCountList.addAll(chartList);
        }
        new ReadMeMultiBean(3,resultData);

        // Rebuilds the rows from whatever beans have arrived so far. If no list result has come
        // yet, there is no adapter, and bean1 waits to be included when showReadMeList creates
        // one.
        rvTypeList.clear();
        if(bean1!=null) {
            rvTypeList.add(bean1);
        }
        if(bean2!=null) {
            rvTypeList.add(bean2);
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    List<ReadMeMultiBean> rvTypeList=new ArrayList<>();

    @Override
    public void showReadMeList(ReadMeListResultBean resultData) {
        swipe_refresh.setRefreshing(false);

        // The list result always replaces bean2, so the row list always holds the most recent
        // page.
        bean2 = new ReadMeMultiBean(2,resultData);

        rvTypeList.clear();
        if(bean1!=null) {
            rvTypeList.add(bean1);
        }
        if(bean2!=null) {
            rvTypeList.add(bean2);
        }

        if(adapter!=null){
            // The flag is passed on only when it is set. The fragment's flag stays true until a
            // later chart result equals the previous one.
            if(isRefreshVisitorChart){
                adapter.setRefreshVisitorChart(isRefreshVisitorChart);
            }
            adapter.setNewData(rvTypeList);
        }else{
            // First list result: the adapter is built here with the current rows and this
            // fragment, then attached to the RecyclerView.
            LogUtils.e(mTag+"showReadMeList");
            adapter=new ReadMeMultiAdapter( mContext,rvTypeList,this);
            recyclerview.setAdapter(adapter);
        }
    }

}
