/*
 * Loads the current user's project list and shows it on the view. The constructor gets a Context
 * from the view and builds a ProjectModel on the ApiService from HttpManager. requestProjectMyList
 * runs the model request through compatResult() into a ProgressSubscriber that forwards successful
 * results to showProjectMyListData. Each call subscribes again, so paging or refreshing is just
 * another call with a new request bean.
 */
package com.beldeno.gys.mvp.presenter.project;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.project.list.ProjectMyListRequestBean;
import com.beldeno.gys.bean.project.list.ProjectMyListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.ProjectMyListContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

public class ProjectMyListPresenter extends BasePresenter implements ProjectMyListContract.Presenter {
    Context mContext;
    ProjectMyListContract.View mView;
    ProjectModel mModel;

    public ProjectMyListPresenter(ProjectMyListContract.View mView) {
        this.mView = mView;
        // The view must be an attached Fragment or an Activity, or the context is null or the cast
        // throws.
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        // The model is built once and reused by every requestProjectMyList call.
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestProjectMyList(ProjectMyListRequestBean reqbean) {
        mModel.requestProjectMyList(reqbean)
                .compose(RxHttpResponseCompat.<ProjectMyListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ProjectMyListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectMyListResultBean response) {
                        ProjectMyListPresenter.this.mView.showProjectMyListData(response);
                    }
                });
    }
}
