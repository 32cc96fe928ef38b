/*
 * Creates, edits, publishes and loads project information for one view. Insert, update and publish
 * all take the same ProjectInfoBean and return a SimpleResultBean. The query takes a
 * ProjectInfoQueryRequestBean and returns a ProjectInfoBean, which the view can fill in and send
 * back through the other three. Every request shares the context and ProjectModel made in the
 * constructor, passes through compatResult(), and ends in a ProgressSubscriber whose onNext calls
 * one view method.
 */
package com.beldeno.gys.mvp.presenter.project;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoQueryRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.ProjectInfoContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

public class ProjectInfoPresenter extends BasePresenter implements ProjectInfoContract.Presenter {
    Context mContext;
    ProjectInfoContract.View mView;
    ProjectModel mModel;

    public ProjectInfoPresenter(ProjectInfoContract.View mView) {
        this.mView = mView;
        // A Fragment view supplies its host activity and must be attached. Any other view is cast
        // to Activity.
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        // The ProjectModel is created once here for all four requests. It needs a non-null
        // mContext to reach the application context.
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }


    @Override
    public void requestProjectInfoInsert(ProjectInfoBean reqbean) {
        // Insert sends the whole ProjectInfoBean and reports success through
        // showProjectInfoInsertData.
        mModel.requestProjectInfoInsert(reqbean)
                .compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        ProjectInfoPresenter.this.mView.showProjectInfoInsertData(response);
                    }
                });
    }

    @Override
    public void requestProjectInfoUpdate(ProjectInfoBean reqbean) {
        // Update takes the same bean type as insert, but it has its own model call and view
        // callback, so the view can tell the two operations apart.
        mModel.requestProjectInfoUpdate(reqbean)
                .compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        ProjectInfoPresenter.this.mView.showProjectInfoUpdateData(response);
                    }
                });
    }

    @Override
    public void requestProjectInfoPublish(ProjectInfoBean reqbean) {
        // Publish also takes a ProjectInfoBean. Nothing here requires an insert or update to come
        // first, so any such order is up to the caller.
        mModel.requestProjectInfoPublish(reqbean)
                .compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        ProjectInfoPresenter.this.mView.showProjectInfoPublishData(response);
                    }
                });
    }

    @Override
    public void requestProjectInfoQuery(ProjectInfoQueryRequestBean reqbean) {
        // The query is the only request here whose result is a ProjectInfoBean rather than a
        // SimpleResultBean. The view receives it through showProjectInfoQueryData.
        mModel.requestProjectInfoQuery(reqbean)
                .compose(RxHttpResponseCompat.<ProjectInfoBean>compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectInfoBean response) {
                        ProjectInfoPresenter.this.mView.showProjectInfoQueryData(response);
                    }
                });
    }

}
