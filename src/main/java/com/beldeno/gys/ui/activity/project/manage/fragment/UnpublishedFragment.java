/*
 * Lists the projects requested with status 0 in a swipe-to-refresh list and lets the user delete
 * one after confirming. getData hands a fresh request bean to
 * ProjectManageUnpublishedListPresenter, and the contract callbacks either fill the adapter or,
 * after a successful delete, reset pageNo and fetch the list again from the first page. Whether
 * the adapter shows its buttons is decided once in initView from the stored permission list.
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
import com.beldeno.gys.mvp.contract.project.manage.ProjectManageUnpublishedListContract;
import com.beldeno.gys.mvp.presenter.project.manage.ProjectManageUnpublishedListPresenter;
import com.beldeno.gys.ui.activity.project.manage.fragment.adapter.UnpublishedListAdapter;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 功能描述: 未发布
 */

public class UnpublishedFragment extends BaseUIFragment implements ProjectManageUnpublishedListContract.View{

    /**
     * Created in initData; getData and the delete request both go through it.
     */
    ProjectManageUnpublishedListPresenter mPresenter;
    ProjectManageListRequestBean bean;
    UnpublishedListAdapter adapter;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;
    /**
     * showProjectManageListData replaces the list when pageNo equals this value and appends
     * otherwise; each reload path resets pageNo to it.
     */
    int pageStartIndex=1;
    int pageNo=pageStartIndex;
    int pageSize=10;
    int curPosition;
    /**
     * False by default; set only by the permission loop in initView and passed to the adapter
     * once.
     */
    boolean isShowBtnView;
    IAppLocalConfig localConfig;

    @Override
    public int setLayout() {
        return R.layout.fragment_project_information_manage_unpublished;
    }

    @Override
    public void initView(View mRootView) {
        recyclerview=mRootView.findViewById(R.id.recyclerview);
        swipe_refresh=mRootView.findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        // The permission list is read as a JSON string; a null parse result keeps the flag false.
        String permissions=localConfig.getPermissions("");
        Type listType=new TypeToken<List<String>>(){}.getType();
        List<String> permissionsList=new Gson().fromJson(permissions,listType);
        if(permissionsList!=null&&permissionsList.size()>0){
            // The last matching entry wins: a list ending with "apptenant:project:query" hides the
            // buttons even if "apptenant:project:all" appears earlier.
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
        // Built empty; the list callback supplies its items.
        adapter = new UnpublishedListAdapter(R.layout.item_project_information_manage_unpublished,null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(recyclerview);
        // Load-more is held off until the items fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setFragment(this);
        // Has to follow the permission loop so the adapter sees the final flag.
        adapter.setShowBtnView(isShowBtnView);

    }

    @Override
    public void initData() {
        mPresenter=new ProjectManageUnpublishedListPresenter(this);
    }

    @Override
    public void requestFirstData() {
        getData();

    }

    @Override
    public void requestDataFragmentVisible() {
        super.requestDataFragmentVisible();
        // Becoming visible fetches the list again, as do first load and onResume.
        getData();
    }

    private void getData(){
        // A new bean each time, carrying only status 0.
        bean = new ProjectManageListRequestBean();
        bean.setStatus(0);
        mPresenter.requestProjectManageList(bean);
    }

    @Override
    public void initListener(View mRootView) {
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting from the first page makes the reply replace the current items.
                pageNo=pageStartIndex;
                getData();
            }
        });
    }

    @Override
    public void showProjectManageListData(ProjectManageListResultBean resultData) {
        LogUtils.e(mTag+"resultData:"+(resultData.getList()==null?0:resultData.getList().size()));
        List<ProjectManageListResultBean.ListBean> data = resultData.getList();
        // The spinner is stopped first so it ends whatever the reply holds.
        swipe_refresh.setRefreshing(false);
        // First page: a non-empty list replaces the items, and an empty or null one clears them
        // and shows page_empty in the RecyclerView's parent.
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
        // Later pages append; an empty one toasts and ends loading, as a normal end when the
        // network is up and as a failure when it is not.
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

    //删除
    public void getDeleteProject(int projectId){
        // The request is only sent from the right button; the left button just dismisses the
        // dialog.
        new MessageRoundBtnDialog.Builder(mContext).setHaveTitle(true).setIsCancle(false)
                .setTitle("删除项目").setMessage("是否确定删除该项目，删除后所有信息将会被清除！")
                .setLeftButton("取消").setRightButton("确定")
                .setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // The id is passed through setId, and the dialog is already dismissed when
                        // the request goes out.
                        ProjectBtnRequestBean bean = new ProjectBtnRequestBean();
                        bean.setId(projectId);
                        mPresenter.requestProjectDelete(bean);
                    }
                }).build().show();
    }

    @Override
    public void showProjectDeleteData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("删除成功");
        // After a delete, the first page is fetched again so the project disappears from the list.
        pageNo=pageStartIndex;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(mTag+"onResume");
        // Each resume reloads from the first page.
        pageNo=pageStartIndex;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e(mTag+"onPause");
    }
}
