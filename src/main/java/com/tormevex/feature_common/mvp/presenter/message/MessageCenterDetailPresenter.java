/*
 * Fetches one message-center detail for a view and hands the result back to it. The constructor
 * resolves a Context from the view and builds a MessageModel on a CommonApiService obtained
 * through HttpManager. requestMessageDetail then runs the model call through the compatResult
 * transformer. It subscribes a ProgressSubscriber bound to the same Context and view, whose onNext
 * passes the result to showMessageDetailData.
 */
package com.tormevex.feature_common.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.messagecenter.MessageDetailRequestBean;
import com.tormevex.feature_common.bean.messagecenter.MessageDetailResultBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.message.MessageCenterDetailContract;
import com.tormevex.feature_common.mvp.model.MessageModel;
import com.tormevex.lib_gys.http.HttpManager;

public class MessageCenterDetailPresenter implements MessageCenterDetailContract.Presenter {

    Context mContext;

    MessageModel mModel;
    MessageCenterDetailContract.View mView;

    public MessageCenterDetailPresenter(MessageCenterDetailContract.View view) {
        mView = view;
        // The view must be a Fragment or an Activity. A Fragment supplies its host activity, which
        // is null before the fragment is attached, and anything else fails the Activity cast.
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();

        }else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));

    }

    @Override
    public void requestMessageDetail(MessageDetailRequestBean requestBean) {
        mModel.requestMessageDetail(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<MessageDetailResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MessageDetailResultBean resultData) {
                        mView.showMessageDetailData(resultData);
                    }
                });
    }
}
