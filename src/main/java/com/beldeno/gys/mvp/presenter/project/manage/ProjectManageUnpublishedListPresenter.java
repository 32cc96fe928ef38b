/*
 * Backs the unpublished-projects screen with two calls: load the list and delete a project. Both
 * send their bean through a ProjectModel over HttpManager's ApiService, apply the shared result
 * transformer, and pass the result bean to the view. The presenter keeps no list of its own, so
 * after a delete the view must request the list again to see the change.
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
import com.beldeno.gys.mvp.contract.project.manage.ProjectManageUnpublishedListContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

/**
 * 未发布的项目列表 p层
 */
public class ProjectManageUnpublishedListPresenter extends BasePresenter
        implements ProjectManageUnpublishedListContract.Presenter {

    ProjectManageUnpublishedListContract.View mView;
    Context mContext;
    ProjectModel mModel;

    /**
     * Works only with an attached Fragment or an Activity as the view, since both the context and
     * the HTTP model are taken from it here.
     */
    public ProjectManageUnpublishedListPresenter(ProjectManageUnpublishedListContract.View view) {
        mView = view;
        if (mView instanceof Fragment)
            mContext = ((Fragment) mView).getActivity();
        else
            mContext = (Activity) mView;
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestProjectManageList(ProjectManageListRequestBean bean) {
        // The request bean is passed on untouched; any paging or status fields must already be set
        // by the view.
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
    public void requestProjectDelete(ProjectBtnRequestBean bean) {
        // Only onNext is overridden, so showProjectDeleteData runs only for a result that reached
        // onNext, and failures keep ProgressSubscriber's handling.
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
