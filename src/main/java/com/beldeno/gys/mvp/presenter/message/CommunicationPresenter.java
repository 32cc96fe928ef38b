/*
 * Loads the communication list and performs two actions on its entries: pinning one to the top and
 * deleting a chat. One MessageModel serves all three requests; the constructor builds it from the
 * view's Context and an ApiService obtained through HttpManager. Each method composes the model's
 * observable with compatResult, subscribes a ProgressSubscriber tied to the context and view, and
 * forwards the bean from onNext to a view method. The add-top and delete calls both yield a
 * SimpleResultBean, so the view tells them apart only by which show method is called.
 */
package com.beldeno.gys.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.message.CommunicationAddTopRequestBean;
import com.beldeno.gys.bean.message.CommunicationDeleteRequestBean;
import com.beldeno.gys.bean.message.CommunicationRequestBean;
import com.beldeno.gys.bean.message.CommunicationResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.message.CommunicationContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class CommunicationPresenter implements CommunicationContract.Presenter {

    Context mContext;
    CommunicationContract.View mView;
    MessageModel mModel;

    public CommunicationPresenter(CommunicationContract.View view) {
        mView = view;
        // The Fragment branch uses the host activity, which is null before the Fragment is
        // attached.
        if(view instanceof Fragment){
            mContext = ((Fragment)view).getActivity();
        }else{
            mContext = (Activity) view;
        }
        // ApiService is created from the application context, while mContext stays the activity
        // for the subscribers.
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }


    @Override
    public void requestCommunication(CommunicationRequestBean requestBean) {
        mModel.requestCommunicationList(requestBean)
                .compose(RxHttpResponseCompat.<CommunicationResultBean>compatResult())
                .subscribe(new ProgressSubscriber<CommunicationResultBean>(mContext,mView) {
                    @Override
                    public void onNext(CommunicationResultBean communicationResultBean) {
                        mView.showCommunicationData(communicationResultBean);
                    }
                });
    }

    @Override
    public void requestCommunicationAddTop(CommunicationAddTopRequestBean requestBean) {
        mModel.requestCommunicationAddTop(requestBean)
                .compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext,mView) {
                    @Override
                    public void onNext(SimpleResultBean simpleResultBean) {
                        mView.showCommunicationAddTopData(simpleResultBean);
                    }
                });
    }

    @Override
    public void requestCommunicationDeleteChat(CommunicationDeleteRequestBean requestBean) {
        mModel.requestCommunicationDeleteChat(requestBean)
                .compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext,mView) {
                    @Override
                    public void onNext(SimpleResultBean simpleResultBean) {
                        mView.showCommunicationDeleteChatData(simpleResultBean);
                    }
                });
    }
}
