/*
 * Drives a project detail screen: it loads the detail, follows a project, cancels following it,
 * and posts a communication entry. The constructor turns the view into a Context and builds a
 * ProjectModel on HttpManager's ApiService, and all four requests share them. Each request passes
 * the matching model observable through compatResult() into a ProgressSubscriber and calls one
 * view method from onNext. The detail call returns a ProjectDetailResultBean, and the other three
 * return SimpleResultBean. No call reloads the detail after another succeeds, so the view has to
 * request it again if the follow state or communications should refresh.
 */
package com.beldeno.gys.mvp.presenter.project;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionCancelRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationInsertRequestBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailRequestBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.ProjectDetailContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

public class ProjectDetailPresenter extends BasePresenter implements ProjectDetailContract.Presenter {
    Context mContext;
    ProjectDetailContract.View mView;
    ProjectModel mModel;

    public ProjectDetailPresenter(ProjectDetailContract.View mView) {
        this.mView = mView;
        // The view must be either an attached Fragment, which gives its activity, or an Activity.
        // Anything else fails the cast.
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        // All four request methods share this single ProjectModel and the context resolved above.
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }


    @Override
    public void requestProjectDetail(ProjectDetailRequestBean reqbean) {
        // The detail result is delivered only on success. Failures go to ProgressSubscriber, which
        // receives the same context and view.
        mModel.requestProjectDetail(reqbean)
                .compose(RxHttpResponseCompat.<ProjectDetailResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ProjectDetailResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectDetailResultBean response) {
                        ProjectDetailPresenter.this.mView.showProjectDetailData(response);
                    }
                });
    }

    @Override
    public void requestProjectAttention(ProjectAttentionRequestBean reqbean) {
        // Following a project returns a plain SimpleResultBean, which goes to
        // showProjectAttentionData unchanged.
        mModel.requestProjectAttention(reqbean)
                .compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        ProjectDetailPresenter.this.mView.showProjectAttentionData(response);
                    }
                });
    }

    @Override
    public void requestProjectAttentionCancel(ProjectAttentionCancelRequestBean reqbean) {
        // Cancelling a follow has its own view callback, so the view can tell the two outcomes
        // apart even though both carry SimpleResultBean.
        mModel.requestProjectAttentionCancel(reqbean)
                .compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        ProjectDetailPresenter.this.mView.showProjectAttentionCancelData(response);
                    }
                });
    }

    @Override
    public void requestProjectCommunicationInsert(ProjectCommunicationInsertRequestBean reqbean) {
        // Inserting a communication reports back through showProjectCommunicationInsertData.
        // Reloading any list afterward is left to the view.
        mModel.requestProjectCommunicationInsert(reqbean)
                .compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        ProjectDetailPresenter.this.mView.showProjectCommunicationInsertData(response);
                    }
                });
    }
}
