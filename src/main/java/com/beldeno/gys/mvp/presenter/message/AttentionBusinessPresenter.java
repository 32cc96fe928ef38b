/*
 * Drives a screen that lists followed businesses and lets it cancel a follow. Both operations
 * share one MessageModel, built in the constructor from the view's Context and an ApiService. Each
 * call composes the model's observable with the shared result transformer and subscribes a
 * ProgressSubscriber bound to the same context and view. Results are not stored: the list goes to
 * showAttentionBusinessData and the cancel outcome to showBusinessAttentionCancelData. This
 * presenter does not reload the list after a cancel.
 */
package com.beldeno.gys.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.business.BusinessAttentionCancelRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionBusinessRequestBean;
import com.beldeno.gys.bean.message.myattention.AttentionBusinessResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.message.AttentionBusinessContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class AttentionBusinessPresenter implements AttentionBusinessContract.Presenter {
    Context mContext;
    AttentionBusinessContract.View mView;
    MessageModel mModel;

    public AttentionBusinessPresenter(AttentionBusinessContract.View view) {
        mView = view;
        // getActivity is only non-null once the Fragment is attached, so build this presenter
        // after attach.
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        // The model receives an ApiService created through HttpManager from the application
        // context.
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestAttentionBusiness(AttentionBusinessRequestBean requestBean) {
        mModel.requestMyAttentionBusinessList(requestBean)
                .compose(RxHttpResponseCompat.<AttentionBusinessResultBean>compatResult())
                .subscribe(new ProgressSubscriber<AttentionBusinessResultBean>(mContext,mView) {
                    @Override
                    public void onNext(AttentionBusinessResultBean attentionBusinessResultBean) {
                        mView.showAttentionBusinessData(attentionBusinessResultBean);
                    }
                });
    }

    @Override
    public void requestBusinessAttentionCancel(BusinessAttentionCancelRequestBean requestBean) {
        mModel.requestBusinessAttentionCancel(requestBean)
                .compose(RxHttpResponseCompat.<BusinessAttentionCancelResultBean>compatResult())
                .subscribe(new ProgressSubscriber<BusinessAttentionCancelResultBean>(mContext,mView) {
                    @Override
                    public void onNext(BusinessAttentionCancelResultBean businessAttentionCancelResultBean) {
                        mView.showBusinessAttentionCancelData(businessAttentionCancelResultBean);
                    }
                });
    }

}
