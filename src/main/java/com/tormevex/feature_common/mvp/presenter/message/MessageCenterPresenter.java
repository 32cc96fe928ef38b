/*
 * Loads the message-center list and marks all messages read on behalf of a view. The constructor
 * picks a Context from the view and builds one MessageModel over a CommonApiService from
 * HttpManager, and both request methods share that model, Context and view. Each request composes
 * the model's Observable with the compatResult transformer and subscribes a ProgressSubscriber
 * given the Context and view, whose onNext forwards the typed result to the matching show method.
 */
package com.tormevex.feature_common.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.messagecenter.MessageListRequestBean;
import com.tormevex.feature_common.bean.messagecenter.MessageListResultBean;
import com.tormevex.feature_common.bean.messagecenter.MessageReadAllResultBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.message.MessageCenterContract;
import com.tormevex.feature_common.mvp.model.MessageModel;
import com.tormevex.lib_gys.http.HttpManager;

public class MessageCenterPresenter implements MessageCenterContract.Presenter {

    Context mContext;

    MessageModel mModel;
    MessageCenterContract.View mView;

    public MessageCenterPresenter(MessageCenterContract.View view) {
        mView = view;
        // Precondition: the view is either a Fragment attached to an activity or an Activity
        // itself; otherwise mContext is null or the cast throws before the model is built.
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();

        }else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));

    }


    @Override
    public void requestMessageList(MessageListRequestBean requestBean) {
        mModel.requestMessageCenterList(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<MessageListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MessageListResultBean resultData) {
                        mView.showMessageListData(resultData);
                    }
                });
    }

    /**
     * Takes no request bean, so the call goes out without parameters and its result is passed to
     * showMessageReadAllData.
     */
    @Override
    public void requestMessageReadAll() {
        mModel.requestMessageReadAll().compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<MessageReadAllResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MessageReadAllResultBean resultData) {
                        mView.showMessageReadAllData(resultData);
                    }
                });
    }
}
