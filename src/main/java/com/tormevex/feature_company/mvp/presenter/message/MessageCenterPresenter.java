/*
 * Serves the 消息中心 screen with two independent calls: load a page of messages from a
 * MessageListRequestBean, and mark every message read. Both share one MessageModel built in the
 * constructor. Each call applies RxHttpResponseCompat.compatResult to the model's stream and
 * subscribes a ProgressSubscriber that forwards the result to the view. Marking all read does not
 * fetch the list again, so the view decides whether to refresh.
 */
package com.tormevex.feature_company.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.message.messagecenter.MessageListRequestBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageListResultBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageReadAllResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.message.MessageCenterContract;
import com.tormevex.feature_company.mvp.model.MessageModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * @description : 消息中心场景
 */
public class MessageCenterPresenter implements MessageCenterContract.Presenter {
    Context mContext;
    MessageModel mModel;
    MessageCenterContract.View mView;

    /**
     * A view that is neither a Fragment nor an Activity fails the cast. A Fragment must already
     * have an Activity, because the service lookup below dereferences mContext.
     */
    public MessageCenterPresenter(MessageCenterContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        // The service instance comes from HttpManager keyed by the application context. That keeps
        // the long-lived service from holding the Activity.
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * The presenter calls requestMessageCenterList on the model and showMessageListData on the
     * view.
     */
    @Override
    public void requestMessageList(MessageListRequestBean params) {
        mModel.requestMessageCenterList(params).compose(RxHttpResponseCompat.<MessageListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MessageListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MessageListResultBean result) {
                        MessageCenterPresenter.this.mView.showMessageListData(result);
                    }
                });
    }

    /**
     * Takes no arguments, so the model call carries no request bean. The result type is
     * MessageReadAllResultBean, which is delivered through showMessageReadAllData.
     */
    @Override
    public void requestMessageReadAll() {
        mModel.requestMessageReadAll().compose(RxHttpResponseCompat.<MessageReadAllResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MessageReadAllResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MessageReadAllResultBean result) {
                        MessageCenterPresenter.this.mView.showMessageReadAllData(result);
                    }
                });
    }
}
