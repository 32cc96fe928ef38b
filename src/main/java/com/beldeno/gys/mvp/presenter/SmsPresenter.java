/*
 * Requests an SMS verification code through LoginModel for a view that is a Fragment, an Activity
 * or a Dialog, and passes the result to that view. The call is adapted by compatResult and
 * subscribed with a ProgressSubscriber made from this presenter's context and view.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.SmsContract;
import com.beldeno.gys.mvp.model.LoginModel;

public class SmsPresenter implements SmsContract.Presenter {

    Context mContext;

    SmsContract.View mView;

    LoginModel mModel;

    /**
     * A Dialog view supplies its own context. Any view outside the three checked types, or a
     * fragment not yet attached, leaves mContext null, and the next line throws.
     */
    public SmsPresenter(SmsContract.View view) {
        mView = view;
        if (mView instanceof Fragment) mContext = ((Fragment) mView).getActivity();
        else if (mView instanceof Activity) mContext = (Activity) mView;
        else if (mView instanceof Dialog) mContext = ((Dialog) mView).getContext();
        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestSms(SmsRequestBean requestBean) {
        mModel.requestSms(requestBean)
                .compose(RxHttpResponseCompat.<SmsResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SmsResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SmsResultBean response) {
                        // Passed on unchanged.
                        SmsPresenter.this.mView.showSmsData(response);
                    }
                });
    }

}
