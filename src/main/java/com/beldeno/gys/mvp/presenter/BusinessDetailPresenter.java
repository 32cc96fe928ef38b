/*
 * Backs a business detail screen with three independent requests: load a published item's detail,
 * add an attention, and cancel an attention. Each one calls BusinessModel, composes the result
 * with compatResult, and subscribes with a ProgressSubscriber built from this presenter's context
 * and view. That subscriber's onNext forwards the bean to the view method for that request. None
 * of the requests depends on another having run, and nothing here stops two from being in flight
 * at once.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.common.lib_base.utils.LogUtils;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.business.BusinessAttentionCancelRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelResultBean;
import com.beldeno.gys.bean.business.BusinessAttentionRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionResultBean;
import com.beldeno.gys.bean.business.BusinessDetailResultBean;
import com.beldeno.gys.bean.business.PublishDetailRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.BusinessDetailContract;
import com.beldeno.gys.mvp.model.BusinessModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

public class BusinessDetailPresenter  extends BasePresenter implements BusinessDetailContract.Presenter {


    /**
     * The view gets every result. The context is the host Activity resolved in the constructor,
     * and it is passed to each ProgressSubscriber as well as used to reach HttpManager.
     */
    BusinessDetailContract.View mView;
    Context mContext;
    BusinessModel mModel;
    /**
     * Precondition: the view is either an Activity or a Fragment that is already attached.
     * Otherwise getActivity() yields null and getApplicationContext() throws, or the Activity cast
     * fails.
     */
    public BusinessDetailPresenter(BusinessDetailContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new BusinessModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }


    @Override
    public void requestPublishDetail(PublishDetailRequestBean businessDetailRequestBean) {
        // Logs the call, prefixed with the mTag inherited from BasePresenter, before the request
        // is built.
        LogUtils.e(mTag+"requestPublishDetail");
        mModel.requestPublishDetail(businessDetailRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<BusinessDetailResultBean>(mContext,mView){
                    @Override
                    public void onNext(BusinessDetailResultBean businessDetailResultBean) {
                        // Only the detail callback receives this bean; the presenter keeps no copy
                        // of it.
                        mView.showPublishDetailData(businessDetailResultBean);
                    }
                });
    }

    @Override
    public void requestBusinessAttention(BusinessAttentionRequestBean businessAttentionRequestBean) {
        // The request bean goes to the model as given. No field is checked here, so an empty or
        // partly filled bean is sent as it is.
        mModel.requestBusinessAttention(businessAttentionRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<BusinessAttentionResultBean>(mContext,mView){
                    @Override
                    public void onNext(BusinessAttentionResultBean businessAttentionResultBean) {
                        mView.showBusinessAttentionData(businessAttentionResultBean);
                    }
                });
    }

    @Override
    public void requestBusinessAttentionCancel(BusinessAttentionCancelRequestBean businessAttentionCancelRequestBean) {
        // Follows the same steps as requestBusinessAttention but with its own request and result
        // types. The view is told through a separate callback, so it can tell an add from a
        // cancel.
        mModel.requestBusinessAttentionCancel(businessAttentionCancelRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<BusinessAttentionCancelResultBean>(mContext,mView){
                    @Override
                    public void onNext(BusinessAttentionCancelResultBean businessAttentionCancelResultBean) {
                        mView.showBusinessAttentionCancelData(businessAttentionCancelResultBean);
                    }
                });
    }


}
