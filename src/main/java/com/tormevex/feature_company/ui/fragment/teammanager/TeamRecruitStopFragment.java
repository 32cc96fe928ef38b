/*
 * Shows the stopped-recruitment list in a swipe-to-refresh RecyclerView and lets each row restart
 * or delete its post. initView builds the views and adapter, and initData creates the presenter
 * before the first load. Every load, including the first one, a pull-to-refresh, re-showing the
 * fragment and a successful restart or delete, goes through getData. getData sends a fresh request
 * bean to the presenter, which answers through the three show callbacks. Row buttons reach
 * getRestartData and getDeleteData through the fragment reference handed to the adapter.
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
import com.tormevex.feature_company.bean.teammanage.list.LookTeamDeleteRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamDeleteResultBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamRestartRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamRestartResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopListResultBean;
import com.tormevex.feature_company.mvp.contract.TeamRecruitStopListContract;
import com.tormevex.feature_company.mvp.presenter.TeamRecruitStopListPresenter;
import com.tormevex.feature_company.ui.fragment.teammanager.adapter.TeamRecruitStopAdapter;
import com.tormevex.lib_gys.ui.fragment.BaseUIFragment;

import java.util.List;

/**
 * 队伍管理-停止招工
 */
public class TeamRecruitStopFragment extends BaseUIFragment implements TeamRecruitStopListContract.View{

    /**
     * Both views are looked up in initView, which must run before initListener or any result
     * callback uses them.
     */
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    /**
     * Replaced with a new instance on every getData call; it holds only the latest list request.
     */
    TeamRecruitStopListRequestBean bean;
    TeamRecruitStopListPresenter mPresenter;

    TeamRecruitStopAdapter adapter;

    /**
     * pageNo is compared with pageStartIndex in showTeamRecruitStopList to decide whether a result
     * replaces the rows or is appended, and every reload path resets it to pageStartIndex first.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;

    @Override
    public int setLayout() {
        return R.layout.company_fragment_team_recruit_stop;
    }

    @Override
    public void initView(View view) {

        recyclerview = view.findViewById(R.id.recyclerview);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        // The adapter starts with null data and is filled later by showTeamRecruitStopList;
        // setFragment must come before any row is bound, because the row buttons call back into
        // this fragment.
        adapter = new TeamRecruitStopAdapter(R.layout.company_item_team_recruit_stop, null);
        adapter.setFragment(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);

    }

    @Override
    public void initData() {
        // getData calls mPresenter directly, so the presenter has to exist before the first load
        // below.
        mPresenter = new TeamRecruitStopListPresenter(this);

        getData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the fragment is shown again it goes back to the first page, so the reloaded result
        // replaces the rows instead of being appended.
        if (!hidden){
            LogUtils.e(mTag + "onHiddenChanged--getData");
            pageNo = pageStartIndex;
            getData();
        }

    }

    private void getData(){
        // This list asks for status 2, while the recruiting list in TeamRecruitingFragment asks
        // for status 1.
        bean = new TeamRecruitStopListRequestBean();
        bean.setStatus(2);
        mPresenter.requestTeamRecruitStopList(bean);
    }

    //重启招员
    public void getRestartData(int id){
        // The row's item id is sent as workId; on success showLookTeamRestartData reloads the
        // list.
        LookTeamRestartRequestBean bean = new LookTeamRestartRequestBean();
        bean.setWorkId(id);
        mPresenter.requestLookTeamRestart(bean);
    }

    //删除招工
    public void getDeleteData(int id){
        // Built the same way as the restart request; on success showLookTeamDeletetData reloads
        // the list.
        LookTeamDeleteRequestBean bean = new LookTeamDeleteRequestBean();
        bean.setWorkId(id);
        mPresenter.requestLookTeamDelete(bean);
    }

    @Override
    public void initListener(View view) {

        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page before reloading makes the refreshed result take the
                // first-page path and replace the rows.
                pageNo = pageStartIndex;
                getData();
            }
        });
    }

    @Override
    public void showTeamRecruitStopList(TeamRecruitStopListResultBean resultData) {
        // The size logged is 0 when the list is null, so this line does not throw on an empty
        // response.
        LogUtils.e(mTag + "resultData:" + (resultData.getList() == null ? 0 : resultData.getList().size()));

        List<TeamRecruitStopListResultBean.ListBean> list = resultData.getList();

        // The refresh spinner is stopped before branching, so it stops on every result, empty or
        // not.
        swipe_refresh.setRefreshing(false);

        //首页
        if (pageNo == pageStartIndex){
            //数据为空
            if (list == null || list.size() == 0){
                // With pageNo 1 equal to pageStartIndex 1 and no items, the rows are cleared and
                // the page_empty layout is inflated into the RecyclerView's parent as the empty
                // view.
                LogUtils.e(mTag + "首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            }else{
                // A non-empty first page replaces whatever rows were shown before.
                LogUtils.e(mTag + "首页有数据");
                adapter.setNewData(list);
            }
        }

        //非首页
        if (pageNo != pageStartIndex){
            //数据为空
            if (list == null || list.size() == 0){
                // On a later page an empty result shows a toast, then marks load-more as failed
                // when there is no network, or as ended when there is.
                LogUtils.e(mTag + "没有更多数据");
                ToastUtils.showLongToast(mContext,getString(R.string.empty_more_data));

                //没有网络或请求失败调用
                if (!NetworkUtils.isNetworkAvaiable(mContext)) {
                    adapter.loadMoreFail();
                } else {
                    adapter.loadMoreEnd();
                }
            }else{
                LogUtils.e(mTag + "有更多数据");
                // A non-empty later page is appended, and load-more is marked complete so it can
                // trigger again.
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showLookTeamRestartData(LookTeamRestartResultBean resultData) {
        // Reloads through getData; the result replaces or appends according to the current pageNo.
        ToastUtils.showLongToast("重启成功");
        getData();
    }

    @Override
    public void showLookTeamDeletetData(LookTeamDeleteResultBean resultData) {
        ToastUtils.showLongToast("删除成功");
        // Reloads the same way as after a restart, so the deleted row disappears once the new list
        // arrives.
        getData();
    }
}
