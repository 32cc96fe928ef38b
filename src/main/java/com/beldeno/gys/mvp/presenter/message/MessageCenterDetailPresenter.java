/*
 * Fetches one message's detail and marks a message as read, passing each result to the view. The
 * constructor resolves a Context from a Fragment's activity or from an Activity view, then creates
 * a MessageModel over an ApiService from HttpManager. requestMessageDetail and requestMessageRead
 * are separate calls with their own request beans. This presenter does not chain them, so any
 * ordering, such as marking a message read after its detail loads, is up to the caller.
 */
package com.beldeno.gys.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.message.messagecenter.MessageDetailRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageDetailResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.message.MessageCenterDetailContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class MessageCenterDetailPresenter implements MessageCenterDetailContract.Presenter {

    Context mContext;
    MessageCenterDetailContract.View mView;
    MessageModel mModel;

    public MessageCenterDetailPresenter(MessageCenterDetailContract.View view) {
        mView = view;
        // A detached Fragment returns null from getActivity, which would break the
        // getApplicationContext call.
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestMessageDetail(MessageDetailRequestBean requestBean) {
        mModel.requestMessageDetail(requestBean)
                .compose(RxHttpResponseCompat.<MessageDetailResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MessageDetailResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MessageDetailResultBean messageDetailResultBean) {
                        mView.showMessageDetailData(messageDetailResultBean);
                    }
                });
    }

    @Override
    public void requestMessageRead(MessageReadRequestBean requestBean) {
        // The detail result is not updated here after a read; the view receives only the read
        // result.
        mModel.requestMessageRead(requestBean)
                .compose(RxHttpResponseCompat.<MessageReadResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MessageReadResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MessageReadResultBean messageReadResultBean) {
                        mView.showMessageReadData(messageReadResultBean);
                    }
                });
    }
}
