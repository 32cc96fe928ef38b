/*
 * Backs a login done by SMS code: one request asks for the code, and the other logs in with it.
 * Both use one LoginModel built from the view's context through HttpManager. Each call composes
 * compatResult so its subscriber sees the result bean rather than the BaseBean wrapper. The
 * results go to separate callbacks, showSmsData and showLoginSmsData. The presenter holds no state
 * linking the two calls, so sending the code before logging in is left to the view.
 */
package com.tormevex.feature_common.mvp.presenter.login;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.login.LoginResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.LoginSmsRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.login.LoginSmsContract;
import com.tormevex.feature_common.mvp.model.LoginModel;
import com.tormevex.lib_gys.http.HttpManager;

public class LoginSmsPresenter implements LoginSmsContract.Presenter {

    Context mContext;
    LoginSmsContract.View mView;
    LoginModel mModel;

    /**
     * Fragment views give their host activity, which needs the fragment to be attached; any other
     * view is cast to Activity, and a type that is neither fails that cast.
     */
    public LoginSmsPresenter(LoginSmsContract.View view) {
        mView = view;

        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }

        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));
    }

    @Override
    public void requestSms(SmsRequestBean requestBean) {
        // LoginModel forwards only the phone number from this bean to the service.
        mModel.requestSms(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SmsResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SmsResultBean response) {
                        mView.showSmsData(response);
                    }
                });
    }

    @Override
    public void requestLoginSms(LoginSmsRequestBean request) {
        // The login bean is serialized whole into the body; the resulting LoginResultBean is the
        // same type the password login yields, but it is delivered through showLoginSmsData.
        mModel.requestLoginSms(request)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<LoginResultBean>(mContext, mView) {
                    @Override
                    public void onNext(LoginResultBean response) {
                        mView.showLoginSmsData(response);
                    }
                });
    }
}
