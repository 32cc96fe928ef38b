/*
 * Connects the registration view to LoginModel for two calls: requesting an SMS code and
 * submitting the registration. Both calls are composed with compatResult for their result type and
 * subscribed with a ProgressSubscriber holding this presenter's context and view. The overridden
 * onNext forwards the result to the matching show method. The presenter keeps no state beyond the
 * three fields set in the constructor.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.login.RegisterResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.RegisterRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.RegisterContract;
import com.beldeno.gys.mvp.model.LoginModel;

public class RegisterPresenter implements RegisterContract.Presenter {

    Context mContext;

    /**
     * Receives results, and is also the second argument to each ProgressSubscriber.
     */
    RegisterContract.View mView;

    LoginModel mModel;

    public RegisterPresenter(RegisterContract.View view) {
        mView = view;
        // A Fragment gives its host activity, which is null before attachment and would make the
        // next line throw. Any other view is cast to Activity and must be one.
        if (mView instanceof Fragment) mContext = ((Fragment) mView).getActivity();
        else mContext = (Activity) mView;
        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestSms(SmsRequestBean requestBean) {
        mModel.requestSms(requestBean)
                .compose(RxHttpResponseCompat.<SmsResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SmsResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SmsResultBean response) {
                        RegisterPresenter.this.mView.showSmsData(response);
                    }
                });
    }

    @Override
    public void requestRegister(RegisterRequestBean requestBean) {
        mModel.requestRegister(requestBean)
                .compose(RxHttpResponseCompat.<RegisterResultBean>compatResult())
                .subscribe(new ProgressSubscriber<RegisterResultBean>(mContext, mView) {
                    @Override
                    public void onNext(RegisterResultBean response) {
                        RegisterPresenter.this.mView.showRegisterData(response);
                    }
                });
    }

}
