/*
 * Backs a forgotten-password screen with two LoginModel requests: sending an SMS and checking a
 * code. Both follow the same steps. The model observable is composed with compatResult and
 * subscribed with a ProgressSubscriber holding this presenter's context and view. Each onNext
 * calls its own view method. The presenter does not require requestSms to run before
 * requestCheckCode, and it keeps nothing from the SMS response, so the view must supply whatever
 * the check needs.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.login.CheckCodeResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.CheckCodeRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.ForgetSmsContract;
import com.beldeno.gys.mvp.model.LoginModel;

public class ForgetSmsPresenter implements ForgetSmsContract.Presenter{

    ForgetSmsContract.View mView;
    Context mContext;
    LoginModel mModel;

    /**
     * The view has to be an Activity or an attached Fragment. getActivity() returns null before
     * attachment, which would make the application-context call throw.
     */
    public ForgetSmsPresenter(ForgetSmsContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }

        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestSms(SmsRequestBean smsRequestBean) {
        // Repeated calls each send a new request; nothing here limits how often an SMS is
        // requested.
        mModel.requestSms(smsRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SmsResultBean>(mContext,mView){

                    @Override
                    public void onNext(SmsResultBean smsResultBean) {
                        // The SMS result goes straight to the view, and no part of it is stored
                        // for the later code check.
                        mView.showSmsData(smsResultBean);
                    }
                });
    }

    @Override
    public void requestCheckCode(CheckCodeRequestBean checkCodeRequestBean) {
        // Sends the check-code bean as given; the code is not checked locally.
        mModel.requestCheckCode(checkCodeRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CheckCodeResultBean>(mContext,mView){

                    @Override
                    public void onNext(CheckCodeResultBean checkCodeResultBean) {
                        // Delivers the check result through a separate view method from the SMS
                        // result.
                        mView.showCheckCodeData(checkCodeResultBean);
                    }
                });
    }
}
