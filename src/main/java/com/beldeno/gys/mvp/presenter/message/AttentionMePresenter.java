/*
 * Loads the attention-me list and its count for a view. Both requests go through one MessageModel
 * created in the constructor, and the count call takes no request bean. Each method composes the
 * model's observable with compatResult and subscribes a ProgressSubscriber. That subscriber
 * forwards the typed bean to the matching show method on the view.
 */
package com.beldeno.gys.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.message.AttentionMeCountResultBean;
import com.beldeno.gys.bean.message.AttentionMeRequestBean;
import com.beldeno.gys.bean.message.AttentionMeResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.message.AttentionMeContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class AttentionMePresenter implements AttentionMeContract.Presenter {

    Context mContext;
    AttentionMeContract.View mView;
    MessageModel mModel;

    public AttentionMePresenter(AttentionMeContract.View view) {
        mView = view;
        // getActivity is null until the Fragment is attached, which would make the
        // getApplicationContext call below fail.
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }


    @Override
    public void requestAttentionMeList(AttentionMeRequestBean requestBean) {
        mModel.requestAttentionMeList(requestBean)
                .compose(RxHttpResponseCompat.<AttentionMeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<AttentionMeResultBean>(mContext,mView) {
                    @Override
                    public void onNext(AttentionMeResultBean attentionMeResultBean) {
                        mView.showAttentionMeListData(attentionMeResultBean);
                    }
                });
    }

    @Override
    public void requestAttentionMeCount() {
        // The count and list requests are independent, so their results may arrive in either
        // order.
        mModel.requestAttentionMeCount()
                .compose(RxHttpResponseCompat.<AttentionMeCountResultBean>compatResult())
                .subscribe(new ProgressSubscriber<AttentionMeCountResultBean>(mContext,mView) {
                    @Override
                    public void onNext(AttentionMeCountResultBean attentionMeCountResultBean) {
                        mView.showAttentionMeCountData(attentionMeCountResultBean);
                    }
                });
    }


}
