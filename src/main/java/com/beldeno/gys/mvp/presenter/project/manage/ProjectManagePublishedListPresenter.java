/*
 * Drives the published-projects screen with four server calls: load the list, refresh a project,
 * fetch a project's team count, and close a project. Each method sends its request bean through
 * the shared ProjectModel, applies the same result transformer, and hands the matching result bean
 * to one view callback. The calls hold no state between them, so the view decides their order, for
 * example reloading the list after a close result arrives.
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
import com.beldeno.gys.bean.project.manage.btn.ProjectTeamNumResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.manage.ProjectManagePublishedListContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

/**
 * 我的项目列表 p层
 */
public class ProjectManagePublishedListPresenter extends BasePresenter
        implements ProjectManagePublishedListContract.Presenter {

    ProjectManagePublishedListContract.View mView;
    Context mContext;
    ProjectModel mModel;

    /**
     * The view must be an attached Fragment or an Activity. Otherwise the context is null or the
     * cast fails before the model is created.
     */
    public ProjectManagePublishedListPresenter(ProjectManagePublishedListContract.View view) {
        mView = view;
        if (mView instanceof Fragment)
            mContext = ((Fragment) mView).getActivity();
        else
            mContext = (Activity) mView;
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestProjectManageList(ProjectManageListRequestBean bean) {
        // Uses the same list request as the other list presenters; the contract decides which
        // projects come back.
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
    public void requestProjectRefresh(ProjectBtnRequestBean bean) {
        // Refresh, close and team count all take a ProjectBtnRequestBean. Refresh and close return
        // only a SimpleResultBean, so the view receives a status, not an updated project, and must
        // reload the list itself if needed.
        mModel.requestProjectRefresh(bean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showProjectRefreshData(response);
                    }
                });
    }

    @Override
    public void requestProjectTeamNum(ProjectBtnRequestBean bean) {
        // The only call here whose result has its own type, ProjectTeamNumResultBean, passed
        // unchanged to showProjectTeamNumData.
        mModel.requestProjectTeamNum(bean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectTeamNumResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectTeamNumResultBean response) {
                        mView.showProjectTeamNumData(response);
                    }
                });
    }

    @Override
    public void requestProjectClose(ProjectBtnRequestBean bean) {
        // Like refresh, only onNext is overridden here, so failures are left to ProgressSubscriber
        // and showProjectCloseData runs only for a result that reached onNext.
        mModel.requestProjectClose(bean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showProjectCloseData(response);
                    }
                });
    }
}
