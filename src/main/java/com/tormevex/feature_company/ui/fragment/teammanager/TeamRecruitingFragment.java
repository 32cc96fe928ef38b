/*
 * Shows the active-recruitment list in a swipe-to-refresh RecyclerView, and each row's publish
 * button sends a publish request for that item. Setup runs in initView and initData, and initData
 * must create the presenter before getData runs. Each load, refresh, re-show and successful
 * publish goes through getData, and results come back through showTeamRecruitingList and
 * showLookTeamPublishData. pageNo against pageStartIndex decides whether a result replaces the
 * rows or is appended, with the same first-page and later-page branches as the stopped list.
 */
package com.tormevex.feature_company.ui.fragment.teammanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamPublishRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamPublishResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitingListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitingListResultBean;
import com.tormevex.feature_company.mvp.contract.TeamRecruitingListContract;
import com.tormevex.feature_company.mvp.presenter.TeamRecruitingListPresenter;
import com.tormevex.feature_company.ui.fragment.teammanager.adapter.TeamRecruitingAdapter;
import com.tormevex.lib_gys.ui.fragment.BaseUIFragment;

import java.util.List;

/**
 * 队伍管理-招工中
 */
public class TeamRecruitingFragment extends BaseUIFragment implements TeamRecruitingListContract.View{

    /**
     * Looked up in initView; initListener and the result callbacks depend on that having run
     * first.
     */
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    /**
     * A new request bean is created on each getData call, so this always holds the latest one.
     */
    TeamRecruitingListRequestBean bean;
    TeamRecruitingListPresenter mPresenter;

    TeamRecruitingAdapter adapter;

    /**
     * Every reload path sets pageNo back to pageStartIndex, so the result takes the replace branch
     * of showTeamRecruitingList.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.company_fragment_team_recruiting;
    }

    @Override
    public void initView(View view) {

        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        // setFragment links the adapter back here so the publish button can call getPublishData.
        adapter = new TeamRecruitingAdapter(R.layout.company_item_team_recruiting, null);
        adapter.setFragment(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);

    }

    @Override
    public void initData() {
        // Must precede getData, which uses mPresenter without a check.
        mPresenter = new TeamRecruitingListPresenter(this);

        getData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden){
            LogUtils.e(mTag + "onHiddenChanged--getData");
            // Reset to the first page so the reload replaces the shown rows.
            pageNo = pageStartIndex;
            getData();
        }

    }

    private void getData(){
        bean = new TeamRecruitingListRequestBean();
        // Status 1 selects this list; the stopped list sends status 2 through its own request
        // bean.
        bean.setStatus(1);
        mPresenter.requestTeamRecruitingList(bean);
    }

    /**
     * Unlike the stopped list's actions, this request carries the item id through setId, not
     * setWorkId.
     */
    public void getPublishData(int id){
        LookTeamPublishRequestBean bean = new LookTeamPublishRequestBean();
        bean.setId(id);
        mPresenter.requestLookTeamPublish(bean);
    }

    @Override
    public void initListener(View view) {

        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset-then-reload as when the fragment is re-shown.
                pageNo = pageStartIndex;
                getData();
            }
        });
    }

    @Override
    public void showTeamRecruitingList(TeamRecruitingListResultBean resultData) {
        LogUtils.e(mTag + "resultData:" + (resultData.getList() == null ? 0 : resultData.getList().size()));

        List<TeamRecruitingListResultBean.ListBean> list = resultData.getList();

        // The spinner is cleared for every result before the data branches run.
        swipe_refresh.setRefreshing(false);

        //首页
        if (pageNo == pageStartIndex){
            //数据为空
            if (list == null || list.size() == 0){
                LogUtils.e(mTag + "首页数据空");
                // The first page is empty: the rows are cleared and page_empty is shown, inflated
                // into the RecyclerView's parent.
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            }else{
                LogUtils.e(mTag + "首页有数据");
                // First-page data replaces all rows.
                adapter.setNewData(list);
            }
        }

        //非首页
        if (pageNo != pageStartIndex){
            //数据为空
            if (list == null || list.size() == 0){
                LogUtils.e(mTag + "没有更多数据");
                // A later page with no items shows a toast; loadMoreFail is used when offline, and
                // otherwise loadMoreEnd.
                ToastUtils.showLongToast(mContext,getString(R.string.empty_more_data));

                //没有网络或请求失败调用
                if (!NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreFail();
                } else {
                    adapter.loadMoreEnd();
                }
            }else{
                LogUtils.e(mTag + "有更多数据");
                // Items from a later page are appended, and load-more is reset to complete.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showLookTeamPublishData(LookTeamPublishResultBean resultData) {
        ToastUtils.showLongToast("发布成功");
        // Reloads after a successful publish; pageNo is left unchanged, so the branch taken
        // follows its current value.
        getData();
    }
}
