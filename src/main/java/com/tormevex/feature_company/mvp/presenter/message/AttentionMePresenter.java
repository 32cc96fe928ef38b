/*
 * Fetches and shows the data for the 关注我的 screen: a list keyed by an AttentionMeRequestBean and a
 * separate count. Each request method gets a stream from MessageModel, passes it through
 * RxHttpResponseCompat.compatResult, and subscribes a ProgressSubscriber whose onNext hands the
 * result bean to the matching show method on the view. The constructor has to finish first,
 * because both calls use the context and model it builds.
 */
package com.tormevex.feature_company.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.message.AttentionMeCountResultBean;
import com.tormevex.feature_company.bean.message.AttentionMeRequestBean;
import com.tormevex.feature_company.bean.message.AttentionMeResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.message.AttentionMeContract;
import com.tormevex.feature_company.mvp.model.MessageModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * @description : 关注我的
 */
public class AttentionMePresenter implements AttentionMeContract.Presenter {
    Context mContext;
    MessageModel mModel;
    AttentionMeContract.View mView;

    /**
     * The view must be either a Fragment already attached to its Activity or an Activity itself.
     * Any other type fails the cast, and a detached Fragment leaves mContext null, which the model
     * line then dereferences.
     */
    public AttentionMePresenter(AttentionMeContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        // HttpManager is obtained with the application context rather than the Activity. The
        // service it creates is wrapped in one MessageModel that both request methods share.
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * Only onNext is overridden, so error and completion handling stay with ProgressSubscriber,
     * which also receives the context and the view.
     */
    @Override
    public void requestAttentionMeList(AttentionMeRequestBean params) {
        mModel.requestAttentionMeList(params).compose(RxHttpResponseCompat.<AttentionMeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<AttentionMeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(AttentionMeResultBean result) {
                        AttentionMePresenter.this.mView.showAttentionMeListData(result);
                    }
                });
    }

    /**
     * Takes no parameters and reports through showAttentionMeCountData, separately from the list
     * result.
     */
    @Override
    public void requestAttentionMeCount() {
        mModel.requestAttentionMeCount().compose(RxHttpResponseCompat.<AttentionMeCountResultBean>compatResult())
                .subscribe(new ProgressSubscriber<AttentionMeCountResultBean>(mContext, mView) {
                    @Override
                    public void onNext(AttentionMeCountResultBean result) {
                        AttentionMePresenter.this.mView.showAttentionMeCountData(result);
                    }
                });
    }
}
