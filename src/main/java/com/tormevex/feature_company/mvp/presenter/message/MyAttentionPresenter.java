/*
 * Backs the 我的关注 screen with three calls: load the followed list, cancel a follow, and fetch a
 * count. Each call takes its own request bean. Each one gets a stream from the shared
 * MessageModel, applies RxHttpResponseCompat.compatResult, and subscribes a ProgressSubscriber
 * whose onNext passes the typed result to a distinct show method. Cancelling does not reload the
 * list or the count, so the view has to call those again if it wants them refreshed.
 */
package com.tormevex.feature_company.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCancelRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCancelResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCountRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCountResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.message.MyAttentionContract;
import com.tormevex.feature_company.mvp.model.MessageModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * @description : 我的关注
 */
public class MyAttentionPresenter implements MyAttentionContract.Presenter {
    /**
     * The Activity resolved in the constructor. It serves both as the source of the application
     * context for HttpManager and as the context handed to each ProgressSubscriber.
     */
    Context mContext;
    MessageModel mModel;
    /**
     * The view receives every result. It is also given to ProgressSubscriber, which handles
     * failures since onNext is the only override here.
     */
    MyAttentionContract.View mView;

    /**
     * Casts to Activity when the view is not a Fragment. A Fragment that has not been attached
     * returns a null Activity, so it must be attached before this runs.
     */
    public MyAttentionPresenter(MyAttentionContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * The presenter method is named requestMyAttention, while the model method it calls is
     * requestMyAttentionList. The result goes to showMyAttentionListData.
     */
    @Override
    public void requestMyAttention(MyAttentionRequestBean params) {
        mModel.requestMyAttentionList(params).compose(RxHttpResponseCompat.<MyAttentionResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MyAttentionResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MyAttentionResultBean result) {
                        MyAttentionPresenter.this.mView.showMyAttentionListData(result);
                    }
                });
    }

    /**
     * Sends the cancel request. The MyAttentionCancelResultBean is passed to the view untouched,
     * so any check on it happens in the view.
     */
    @Override
    public void requestMyAttentionCancel(MyAttentionCancelRequestBean params) {
        mModel.requestMyAttentionCancel(params).compose(RxHttpResponseCompat.<MyAttentionCancelResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MyAttentionCancelResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MyAttentionCancelResultBean result) {
                        MyAttentionPresenter.this.mView.showMyAttentionCancelData(result);
                    }
                });
    }

    /**
     * Unlike the count request in AttentionMePresenter, this count takes a request bean. It is
     * forwarded to the model as given.
     */
    @Override
    public void requestMyAttentionCount(MyAttentionCountRequestBean params) {
        mModel.requestMyAttentionCount(params).compose(RxHttpResponseCompat.<MyAttentionCountResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MyAttentionCountResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MyAttentionCountResultBean result) {
                        MyAttentionPresenter.this.mView.showMyAttentionCountData(result);
                    }
                });
    }
}
