/*
 * Lists the projects requested with status 1 in a swipe-to-refresh list and lets the user refresh
 * or close one of them. Every load goes through getData, which hands a fresh request bean to
 * ProjectManagePublishedListPresenter. The presenter answers through the show… callbacks of the
 * view contract, and each successful refresh or close resets pageNo and calls getData again.
 * Closing takes two round trips: getProjectTeamNumData stores the id in the projectId field and
 * asks for a team count, and showProjectTeamNumData reads that field back to close at once or
 * after a confirmation dialog. Whether the adapter shows its buttons is decided once in initView
 * from the stored permission list.
 */
package com.beldeno.gys.ui.activity.project.manage.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.NetworkUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectBtnRequestBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectTeamNumResultBean;
import com.beldeno.gys.mvp.contract.project.manage.ProjectManagePublishedListContract;
import com.beldeno.gys.mvp.presenter.project.manage.ProjectManagePublishedListPresenter;
import com.beldeno.gys.ui.activity.project.manage.fragment.adapter.PublishedListAdapter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 功能描述: 发布中
 */
public class PublishedFragment extends BaseUIFragment  implements ProjectManagePublishedListContract.View{

    /**
     * Set in initData; every request method below calls through it, so none of them can run before
     * initData has run.
     */
    ProjectManagePublishedListPresenter mPresenter;
    private RecyclerView recyclerview;
    PublishedListAdapter adapter;
    private SwipeRefreshLayout swipe_refresh;
    ProjectManageListRequestBean bean;
    /**
     * showProjectManageListData compares pageNo with this value to choose between replacing the
     * list and appending to it; every reload path sets pageNo back to it first.
     */
    int pageStartIndex=1;
    int pageNo=pageStartIndex;
    int pageSize=10;
    int curPosition;
    /**
     * Starts false and is only written in initView, then passed to the adapter once, so a later
     * change to the stored permissions has no effect until the view is built again.
     */
    boolean isShowBtnView;
    IAppLocalConfig localConfig;
    /**
     * Kept so that showProjectTeamNumData, which only receives a count, knows which project to
     * close; a second getProjectTeamNumData call before the first answer arrives replaces it.
     */
    int projectId;
    @Override
    public int setLayout() {
        return R.layout.fragment_project_information_manage_published;
    }

    @Override
    public void initView(View mRootView) {
        recyclerview=mRootView.findViewById(R.id.recyclerview);
        swipe_refresh=mRootView.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        // Permissions are stored as a JSON string and parsed into a list of strings; if parsing
        // yields null, the flag stays false.
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        String permissions=localConfig.getPermissions("");
        Type listType=new TypeToken<List<String>>(){}.getType();
        List<String> permissionsList=new Gson().fromJson(permissions,listType);
        if(permissionsList!=null&&permissionsList.size()>0){
            // Each match overwrites the flag, so the later of the two permissions in the list
            // decides: ["apptenant:project:all", "apptenant:project:query"] ends false, the
            // reverse order ends true, and a list with neither keeps false.
            for (int i = 0; i < permissionsList.size(); i++) {
                String per = permissionsList.get(i);
                if("apptenant:project:query".equals(per)){
                    isShowBtnView=false;
                }
                if("apptenant:project:all".equals(per)){
                    isShowBtnView=true;
                }
            }
        }
        // The adapter starts with no items; showProjectManageListData fills it later.
        adapter = new PublishedListAdapter(R.layout.item_project_information_manage_published,null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // Keeps the load-more footer from firing while the items do not yet fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setFragment(this);
        // Must come after the permission loop so the adapter receives the final value of the flag.
        adapter.setShowBtnView(isShowBtnView);
    }

    @Override
    public void initData() {
        mPresenter=new ProjectManagePublishedListPresenter(this);
    }

    @Override
    public void requestFirstData() {
        // First load and each return to visibility both issue their own list request through
        // getData.
        getData();
    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        getData();
    }

    //状态:0未发布，1发布中，-1已截至
    private void getData(){
        // A new bean is built on every call, so nothing from an earlier request carries over; only
        // the status is set on it.
        bean = new ProjectManageListRequestBean();
        bean.setStatus(1);
        mPresenter.requestProjectManageList(bean);
    }
    @Override
    public void initListener(View mRootView) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from the first page, so the reply replaces the list
                // instead of being appended.
                pageNo=pageStartIndex;
                getData();
            }
        });
    }

    @Override
    public void showProjectManageListData(ProjectManageListResultBean resultData) {
        // The null check covers only the list; resultData itself must not be null here.
        LogUtils.e(mTag+"resultData:"+(resultData.getList()==null?0:resultData.getList().size()));
        List<ProjectManageListResultBean.ListBean> data = resultData.getList();
        // The spinner is stopped before branching so it ends for both filled and empty replies.
        swipe_refresh.setRefreshing(false);
        // First page: a non-empty list replaces the adapter data, while an empty or null list
        // clears it and shows page_empty, which is placed in the RecyclerView's parent and needs
        // that parent to be a ViewGroup for the cast.
        if(pageNo==pageStartIndex){
            if(data!=null&&data.size()!=0){
                LogUtils.e(mTag+"首页有数据");
                adapter.setNewData(data);
            }else{
                LogUtils.e(mTag+"首页数据空");
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.page_empty, (ViewGroup) recyclerview.getParent());
            }
        }
        // Later pages are appended and the load is marked complete. An empty page shows a toast
        // and stops loading, reporting the end when the network is reachable and a failure when it
        // is not, so an empty reply while offline is not treated as the end of the data.
        if(pageNo!=pageStartIndex){
            if(data!=null&&data.size()!=0){
                LogUtils.e(mTag+"有更多数据");
                adapter.addData(data);
                adapter.loadMoreComplete();
            }else{
                LogUtils.e(mTag+"没有更多数据");
                ToastUtils.showLongToast(mContext,getString(R.string.empty_more_data));
                if(NetworkUtils.isNetworkAvaiable(mContext)){
                    adapter.loadMoreEnd();
                }else{
                    adapter.loadMoreFail();
                }

            }
        }

    }

    //刷新
    public void getProjectRefreshData(int projectId){
        // Sends one project id for refresh; the answer arrives in showProjectRefreshData.
        ProjectBtnRequestBean bean = new ProjectBtnRequestBean();
        bean.setProjectId(projectId);
        mPresenter.requestProjectRefresh(bean);
    }

    @Override
    public void showProjectRefreshData(SimpleResultBean resultData) {
        // On success the list is reloaded from the first page so it shows the changed project.
        ToastUtils.showLongToast("更新成功");
        pageNo=pageStartIndex;
        getData();
    }

    //关闭 查询
    public void getProjectTeamNumData(int projectId){
        // Stored before the request because showProjectTeamNumData does not receive the id.
        this.projectId=projectId;
        LogUtils.e(mTag+"getProjectTeamNumData--projectId:"+projectId);
        ProjectBtnRequestBean bean = new ProjectBtnRequestBean();
        bean.setProjectId(projectId);
        mPresenter.requestProjectTeamNum(bean);
    }

    @Override
    public void showProjectTeamNumData(ProjectTeamNumResultBean resultData) {
        int num = resultData.getNum();
        // A count of 0 closes straight away. Any other count asks first: for num 3 the message
        // names 3 open teams, and only the right button sends the close.
        if(num==0){
            //关闭
            LogUtils.e(mTag+"showProjectTeamNumData--projectId:"+projectId);
            getProjectCloseData(projectId);
        }else{
            new MessageRoundBtnDialog.Builder(mContext).setHaveTitle(true).setIsCancle(false)
                    .setTitle("关闭项目确认").setMessage("还有"+num+"个队伍未关闭，确认需要关闭该项目吗？")
                    .setLeftButton("取消").setRightButton("确定")
                    .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            // Reads the projectId field at the moment the button is pressed, not
                            // when the dialog was built.
                            getProjectCloseData(projectId);
                            dialog.dismiss();
                        }
                    }).build().show();
        }
        
    }

    //关闭
    public void getProjectCloseData(int projectId){
        ProjectBtnRequestBean bean = new ProjectBtnRequestBean();
        bean.setProjectId(projectId);
        // No confirmation is shown here; showProjectTeamNumData decides beforehand whether one is
        // needed.
        mPresenter.requestProjectClose(bean);
    }

    @Override
    public void showProjectCloseData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("关闭成功");
        // After a close, the first page is reloaded so the closed project's new state is fetched.
        pageNo=pageStartIndex;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(mTag+"onResume");
        // Each resume reloads the first page, separately from the visibility callback.
        pageNo=pageStartIndex;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e(mTag+"onPause");
    }
}
