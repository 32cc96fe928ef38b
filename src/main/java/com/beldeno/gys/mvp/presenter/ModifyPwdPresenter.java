/*
 * Connects the password-change view to LoginModel for two calls: requesting an SMS code and
 * submitting the new password. Each call goes through compatResult for its result type and is
 * subscribed with a ProgressSubscriber built from this presenter's context and view, and its
 * onNext hands the result to the view. Nothing in the code ties the two calls together, so the
 * view decides whether the code is requested first.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.login.ModifyPwdResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.ModifyPwdRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.ModifyPwdContract;
import com.beldeno.gys.mvp.model.LoginModel;

public class ModifyPwdPresenter implements ModifyPwdContract.Presenter {

    Context mContext;

    ModifyPwdContract.View mView;

    LoginModel mModel;

    /**
     * Construction fails unless the view is a Fragment already attached to an activity or is an
     * Activity itself. The model is created here once and reused by both requests.
     */
    public ModifyPwdPresenter(ModifyPwdContract.View view) {
        mView = view;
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
                        ModifyPwdPresenter.this.mView.showSmsData(response);
                    }
                });
    }

    @Override
    public void requestModifyPwd(ModifyPwdRequestBean requestBean) {
        mModel.requestModifyPwd(requestBean)
                .compose(RxHttpResponseCompat.<ModifyPwdResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ModifyPwdResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ModifyPwdResultBean response) {
                        // Only successful items arrive here. Error handling comes from
                        // ProgressSubscriber, since onError is not overridden.
                        ModifyPwdPresenter.this.mView.showModifyPwdData(response);
                    }
                });
    }

}
