/*
 * Drives the forgotten-password steps that run over SMS: sending a code and checking it. The view
 * supplies the Context, from its activity when it is a Fragment or from itself when it is an
 * Activity, and that context feeds both HttpManager and each ProgressSubscriber. Both requests go
 * through the shared LoginModel, unwrap their BaseBean with compatResult, and report through
 * separate view callbacks, showSmsData and showCheckCodeData. The presenter keeps no state between
 * the two calls, so the view must carry whatever the check request needs.
 */
package com.tormevex.feature_common.mvp.presenter.login;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.login.CheckCodeResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.CheckCodeRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.login.ForgetSmsContract;
import com.tormevex.feature_common.mvp.model.LoginModel;
import com.tormevex.lib_gys.http.HttpManager;

public class ForgetSmsPresenter implements ForgetSmsContract.Presenter {

    Context mContext;
    ForgetSmsContract.View mView;
    LoginModel mModel;

    /**
     * A view that is neither a Fragment nor an Activity fails the cast; a Fragment must already be
     * attached, or getActivity gives null and the model line throws.
     */
    public ForgetSmsPresenter(ForgetSmsContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));
    }

    @Override
    public void requestSms(SmsRequestBean request) {
        // Only the phone number in the request is sent, because LoginModel.requestSms passes that
        // single field.
        mModel.requestSms(request)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SmsResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SmsResultBean response) {
                        mView.showSmsData(response);
                    }
                });
    }

    @Override
    public void requestCheckCode(CheckCodeRequestBean request) {
        // The whole CheckCodeRequestBean is serialized as the body by LoginModel; the unwrapped
        // result goes to showCheckCodeData.
        mModel.requestCheckCode(request)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CheckCodeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(CheckCodeResultBean response) {
                        mView.showCheckCodeData(response);
                    }
                });
    }
}
