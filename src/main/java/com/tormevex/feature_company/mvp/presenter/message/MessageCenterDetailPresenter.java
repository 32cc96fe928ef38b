/*
 * Loads a single message for the 消息详情 screen. requestMessageDetail gets a stream from
 * MessageModel, applies RxHttpResponseCompat.compatResult, and a ProgressSubscriber passes the
 * resulting MessageDetailResultBean to showMessageDetailData.
 */
package com.tormevex.feature_company.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.message.messagecenter.MessageDetailRequestBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageDetailResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.message.MessageCenterDetailContract;
import com.tormevex.feature_company.mvp.model.MessageModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * @description : 消息详情页面场景
 */
public class MessageCenterDetailPresenter implements MessageCenterDetailContract.Presenter {
    Context mContext;
    MessageModel mModel;
    MessageCenterDetailContract.View mView;

    /**
     * The context comes from the Fragment's host Activity, or from the view itself when the view
     * is an Activity. That context is then used to build the MessageModel, so a Fragment that is
     * not yet attached would fail at this point.
     */
    public MessageCenterDetailPresenter(MessageCenterDetailContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * The request bean is passed to the model unchanged. The context and view handed to
     * ProgressSubscriber are the same ones stored by the constructor, and only onNext is
     * customised.
     */
    @Override
    public void requestMessageDetail(MessageDetailRequestBean params) {
        mModel.requestMessageDetail(params).compose(RxHttpResponseCompat.<MessageDetailResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MessageDetailResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MessageDetailResultBean result) {
                        MessageCenterDetailPresenter.this.mView.showMessageDetailData(result);
                    }
                });
    }
}
