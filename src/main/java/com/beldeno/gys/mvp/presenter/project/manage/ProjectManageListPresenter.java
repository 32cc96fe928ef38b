/*
 * Loads the project management list. A request bean goes from the view to a ProjectModel over
 * HttpManager's ApiService, and the result bean comes back through showProjectManageListData. Each
 * presenter builds its own model in the constructor and keeps the view for its whole life.
 */
package com.beldeno.gys.mvp.presenter.project.manage;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.project.manage.ProjectManageListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.manage.ProjectManageListContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

/**
 * 项目管理列表 p层
 */
public class ProjectManageListPresenter extends BasePresenter implements ProjectManageListContract.Presenter {

    ProjectManageListContract.View mView;
    Context mContext;
    ProjectModel mModel;

    /**
     * Context comes from the view itself: a Fragment's host Activity, or the view cast to
     * Activity. A detached fragment gives null, and building the model then throws.
     */
    public ProjectManageListPresenter(ProjectManageListContract.View view) {
        mView = view;
        if (mView instanceof Fragment)
            mContext = ((Fragment) mView).getActivity();
        else
            mContext = (Activity) mView;
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestProjectManageList(ProjectManageListRequestBean bean) {
        // Each call subscribes a new ProgressSubscriber built from the same context and view. Two
        // calls in a row run two independent requests, and each result reaches the view in
        // whatever order the responses arrive.
        mModel.requestProjectManageList(bean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectManageListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectManageListResultBean response) {
                        mView.showProjectManageListData(response);
                    }
                });
    }
}
