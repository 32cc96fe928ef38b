/*
 * Serves the project communication view with three requests: loading the communication list, the
 * add-top request and the delete-chat request. All three share one MessageModel, built in the
 * constructor from HttpManager's ApiService, and follow the same path: model call, then
 * RxHttpResponseCompat.compatResult(), then a ProgressSubscriber bound to mContext and mView whose
 * onNext passes the result to a matching show method on the view. The methods share no state
 * beyond these fields, so they may be called in any order, and each call starts its own
 * subscription.
 */
package com.beldeno.gys.mvp.presenter.messagev2.project;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.CommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.CommunicationListResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationAddTopRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationDeleteRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.project.ProjectCommunicationContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class ProjectCommunicationPresenter implements ProjectCommunicationContract.Presenter {

    Context mContext;
    ProjectCommunicationContract.View mView;
    MessageModel mModel;

    /**
     * Accepts an attached Fragment or an Activity as the view. Any other type fails the cast, and
     * a detached Fragment yields a null context that breaks the model construction.
     */
    public ProjectCommunicationPresenter(ProjectCommunicationContract.View view){
        this.mView = view;
        if (view instanceof Fragment){
            mContext = ((Fragment) view).getActivity();
        }else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));

    }

    @Override
    public void requestCommunication(CommunicationListRequestBean requestBean) {
        mModel.requestProjectCommunicationList(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CommunicationListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(CommunicationListResultBean response) {
                        mView.showCommunicationData(response);
                    }
                });
    }

    @Override
    public void requestCommunicationAddTop(ProjectCommunicationAddTopRequestBean requestBean) {
        // The add-top and delete-chat calls both produce a SimpleResultBean, so the view tells
        // them apart only by which show method receives it.
        mModel.requestProjectCommunicationAddTop(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showCommunicationAddTopData(response);
                    }
                });

    }

    @Override
    public void requestCommunicationDeleteChat(ProjectCommunicationDeleteRequestBean requestBean) {
        mModel.requestProjectCommunicationDeleteChat(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showCommunicationDeleteChatData(response);
                    }
                });
    }
}
