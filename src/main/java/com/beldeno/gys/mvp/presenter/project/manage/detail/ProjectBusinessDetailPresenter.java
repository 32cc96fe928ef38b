/*
 * Sends the project detail screen's requests and hands each server reply to its view. The
 * constructor gets a Context from the view and builds a ProjectModel on an ApiService created
 * through HttpManager. Each request method calls one model method, composes the result with
 * RxHttpResponseCompat.compatResult(), and subscribes a ProgressSubscriber built from mContext and
 * mView. Only onNext is overridden, so errors and completion follow ProgressSubscriber's own
 * handling, and each success calls exactly one show method on the view. The three fields are the
 * only state shared between calls.
 */
package com.beldeno.gys.mvp.presenter.project.manage.detail;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoQueryRequestBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectBtnRequestBean;
import com.beldeno.gys.bean.project.manage.team.ProjectTeamCloseRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.manage.detail.ProjectBusinessDetailContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

/**
 * Each public method starts a one-shot request and keeps no handle to its subscription, so nothing
 * here can cancel a request, and its result reaches mView whenever it arrives.
 */
public class ProjectBusinessDetailPresenter extends BasePresenter implements ProjectBusinessDetailContract.Presenter {

    /**
     * Set once in the constructor; it receives every success callback and is also handed to each
     * ProgressSubscriber.
     */
    ProjectBusinessDetailContract.View mView;
    /**
     * The activity the subscribers run against: the view itself, or a Fragment's host activity.
     */
    Context mContext;
    /**
     * Built once per presenter and reused by every request method.
     */
    ProjectModel mModel;

    /**
     * The view must be an Activity or a Fragment already attached to one. A detached Fragment
     * returns a null activity, and getApplicationContext below then throws a NullPointerException;
     * any other view type fails the Activity cast with a ClassCastException.
     */
    public ProjectBusinessDetailPresenter(ProjectBusinessDetailContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            this.mContext = ((Fragment) view).getActivity();
        } else {
            this.mContext = (Activity) view;
        }
        // The ApiService is created from the application context, while mContext stays the
        // activity passed to the subscribers.
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));

    }

    /**
     * Loads the project record; the ProjectInfoBean delivered to the view is the same type that
     * the update and publish requests accept, so a loaded record can be edited and sent back.
     */
    @Override
    public void requestProjectInfoQuery(ProjectInfoQueryRequestBean param) {
        mModel.requestProjectInfoQuery(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectInfoBean responseBean) {
                        mView.showProjectInfoQueryData(responseBean);
                    }
                });
    }

    @Override
    public void requestProjectInfoUpdate(ProjectInfoBean param) {
        mModel.requestProjectInfoUpdate(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean responseBean) {
                        mView.showProjectInfoUpdateData(responseBean);
                    }
                });
    }

    /**
     * Publishing takes the same ProjectInfoBean as update but reports through its own
     * showProjectInfoPublishData callback.
     */
    @Override
    public void requestProjectInfoPublish(ProjectInfoBean param) {
        mModel.requestProjectInfoPublish(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean responseBean) {
                        mView.showProjectInfoPublishData(responseBean);
                    }
                });
    }

    /**
     * Refresh reports through showProjectInfoUpdateData, the same callback as
     * requestProjectInfoUpdate, so the view handles both outcomes in one place.
     */
    @Override
    public void requestProjectInfoRefresh(ProjectBtnRequestBean param) {
        mModel.requestProjectRefresh(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean responseBean) {
                        mView.showProjectInfoUpdateData(responseBean);
                    }
                });
    }

    /**
     * Like refresh, opening reports through showProjectInfoUpdateData rather than through a
     * callback of its own.
     */
    @Override
    public void requestProjectInfoOpen(ProjectBtnRequestBean param) {
        mModel.requestProjectOpen(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean responseBean) {
                        mView.showProjectInfoUpdateData(responseBean);
                    }
                });
    }

    /**
     * Team delete and team open take ProjectBtnRequestBean, while team close takes its own
     * ProjectTeamCloseRequestBean; each of the three has a separate view callback.
     */
    @Override
    public void requestProjectInfoTeamDelete(ProjectBtnRequestBean param) {
        mModel.requestProjectInfoTeamDelete(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean responseBean) {
                        mView.showProjectInfoTeamDeleteData(responseBean);
                    }
                });
    }

    /**
     * The request is passed on unchanged, so any checks on the close bean's contents happen
     * outside this presenter.
     */
    @Override
    public void requestProjectInfoTeamClose(ProjectTeamCloseRequestBean param) {
        mModel.requestProjectInfoTeamClose(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean responseBean) {
                        mView.showProjectInfoTeamCloseData(responseBean);
                    }
                });
    }

    @Override
    public void requestProjectInfoTeamOpen(ProjectBtnRequestBean param) {
        mModel.requestProjectInfoTeamOpen(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean responseBean) {
                        mView.showProjectInfoTeamOpenData(responseBean);
                    }
                });
    }

}
