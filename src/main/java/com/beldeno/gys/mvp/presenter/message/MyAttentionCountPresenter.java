/*
 * Fetches a single attention count for a view. The constructor takes the Context from a Fragment's
 * activity or from an Activity view, then builds a MessageModel over an ApiService from
 * HttpManager. requestMyAttentionCount takes no request bean, composes the model's call with
 * compatResult, and hands the bean to showMyAttentionCountData through a ProgressSubscriber.
 */
package com.beldeno.gys.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.message.myattention.AttentionCountResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.message.MyAttentionCountContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class MyAttentionCountPresenter implements MyAttentionCountContract.Presenter {

    Context mContext;
    MyAttentionCountContract.View mView;
    MessageModel mModel;

    public MyAttentionCountPresenter(MyAttentionCountContract.View view) {
        mView = view;
        // getActivity is null before the Fragment attaches, so construct this presenter after
        // attach.
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestMyAttentionCount() {
        mModel.requestMyAttentionCount()
                .compose(RxHttpResponseCompat.<AttentionCountResultBean>compatResult())
                .subscribe(new ProgressSubscriber<AttentionCountResultBean>(mContext,mView) {
                    @Override
                    public void onNext(AttentionCountResultBean attentionCountResultBean) {
                        mView.showMyAttentionCountData(attentionCountResultBean);
                    }
                });
    }

}
