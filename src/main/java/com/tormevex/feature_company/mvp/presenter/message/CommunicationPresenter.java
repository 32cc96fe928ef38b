/*
 * Drives the 沟通 screen with three network actions: load the conversation list, pin a chat to the
 * top, and delete a chat. Each action asks MessageModel for a stream, applies
 * RxHttpResponseCompat.compatResult, and subscribes a ProgressSubscriber that forwards the result
 * to its own show method on the view. Pin and delete both return SimpleResultBean but report
 * through different view methods, so the view can tell which action finished. None of the methods
 * reloads the list, so any refresh after a pin or delete is up to the view.
 */
package com.tormevex.feature_company.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.message.CommunicationAddTopRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationDeleteRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.message.CommunicationContract;
import com.tormevex.feature_company.mvp.model.MessageModel;
import com.tormevex.lib_gys.bean.SimpleResultBean;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * @description : 沟通
 */
public class CommunicationPresenter implements CommunicationContract.Presenter {
    /**
     * Holds the hosting Activity, resolved once in the constructor. It is used to reach
     * HttpManager and is passed to every ProgressSubscriber.
     */
    Context mContext;
    MessageModel mModel;
    /**
     * Both the target of every show call and the second argument to each ProgressSubscriber.
     */
    CommunicationContract.View mView;

    /**
     * Requires a Fragment attached to an Activity, or an Activity. A detached Fragment yields a
     * null mContext, and the model line that follows would then throw.
     */
    public CommunicationPresenter(CommunicationContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    @Override
    public void requestCommunication(CommunicationRequestBean params) {
        mModel.requestCommunicationList(params).compose(RxHttpResponseCompat.<CommunicationResultBean>compatResult())
                .subscribe(new ProgressSubscriber<CommunicationResultBean>(mContext, mView) {
                    @Override
                    public void onNext(CommunicationResultBean result) {
                        CommunicationPresenter.this.mView.showCommunicationData(result);
                    }
                });
    }

    /**
     * Sends the pin request and reports through showCommunicationAddTopData. Only successful
     * emissions reach the view here; failures are handled inside ProgressSubscriber.
     */
    @Override
    public void requestCommunicationAddTop(CommunicationAddTopRequestBean params) {
        mModel.requestCommunicationAddTop(params).compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean result) {
                        CommunicationPresenter.this.mView.showCommunicationAddTopData(result);
                    }
                });
    }

    /**
     * Follows the same pattern as the pin request, but calls requestCommunicationDeleteChat on the
     * model and showCommunicationDeleteChatData on the view.
     */
    @Override
    public void requestCommunicationDeleteChat(CommunicationDeleteRequestBean params) {
        mModel.requestCommunicationDeleteChat(params).compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean result) {
                        CommunicationPresenter.this.mView.showCommunicationDeleteChatData(result);
                    }
                });
    }
}
