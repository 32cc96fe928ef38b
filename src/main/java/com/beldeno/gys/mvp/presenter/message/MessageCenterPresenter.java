/*
 * Loads the message-center list and marks all messages as read for a view. Both calls go through
 * one MessageModel, built in the constructor from the view's Context and an ApiService, and
 * requestMessageReadAll takes no arguments. Each call composes the model's observable with
 * compatResult and subscribes a ProgressSubscriber that forwards the bean to the view.
 */
package com.beldeno.gys.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.message.messagecenter.MessageListRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageListResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadAllResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.message.MessageCenterContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class MessageCenterPresenter implements MessageCenterContract.Presenter {

    Context mContext;
    MessageCenterContract.View mView;
    MessageModel mModel;

    public MessageCenterPresenter(MessageCenterContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            // A view that is not a Fragment must be an Activity, or this cast throws.
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestMessageList(MessageListRequestBean requestBean) {
        // Each call starts a fresh subscription, and this code does not cancel overlapping list
        // requests, so results reach the view in the order they arrive.
        mModel.requestMessageCenterList(requestBean)
                .compose(RxHttpResponseCompat.<MessageListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MessageListResultBean>(mContext,mView) {
                    @Override
                    public void onNext(MessageListResultBean messageListResultBean) {
                        mView.showMessageListData(messageListResultBean);
                    }
                });
    }

    @Override
    public void requestMessageReadAll() {
        // The list is not reloaded after read-all; the view only receives the
        // MessageReadAllResultBean.
        mModel.requestMessageReadAll()
                .compose(RxHttpResponseCompat.<MessageReadAllResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MessageReadAllResultBean>(mContext,mView) {
                    @Override
                    public void onNext(MessageReadAllResultBean messageReadAllResultBean) {
                        mView.showMessageReadAllData(messageReadAllResultBean);
                    }
                });
    }
}
