/*
 * Drives the finished-projects screen: it loads the list, reopens a project, or deletes one. Each
 * method sends a bean through the presenter's ProjectModel, applies the shared result transformer,
 * and passes the result bean to one view callback. Open and delete both return a SimpleResultBean
 * and do not refresh the list, so any reload is up to the view.
 */
package com.beldeno.gys.mvp.presenter.project.manage;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectBtnRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.manage.ProjectManageStopRecruitListContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

/**
 * 已完结的项目列表 p层
 */
public class ProjectManageStopRecruitListPresenter extends BasePresenter
        implements ProjectManageStopRecruitListContract.Presenter {

    ProjectManageStopRecruitListContract.View mView;
    Context mContext;
    ProjectModel mModel;

    /**
     * Context is resolved before the model is built because HttpManager needs the application
     * context. A detached Fragment makes that lookup throw.
     */
    public ProjectManageStopRecruitListPresenter(ProjectManageStopRecruitListContract.View view) {
        mView = view;
        if (mView instanceof Fragment)
            mContext = ((Fragment) mView).getActivity();
        else
            mContext = (Activity) mView;
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestProjectManageList(ProjectManageListRequestBean bean) {
        // The list result goes straight to showProjectManageListData; this presenter does no
        // filtering or paging.
        mModel.requestProjectManageList(bean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectManageListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectManageListResultBean response) {
                        mView.showProjectManageListData(response);
                    }
                });
    }

    @Override
    public void requestProjectOpen(ProjectBtnRequestBean bean) {
        // Reopening takes the same ProjectBtnRequestBean as deletion, and its result reaches the
        // view only through showProjectOpenData.
        mModel.requestProjectOpen(bean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {

                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showProjectOpenData(response);
                    }
                });
    }

    @Override
    public void requestProjectDelete(ProjectBtnRequestBean bean) {
        // Each delete call is a separate subscription, so two quick taps send two requests and may
        // call showProjectDeleteData twice.
        mModel.requestProjectDelete(bean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showProjectDeleteData(response);
                    }
                });
    }
}
