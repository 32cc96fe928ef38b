/*
 * Backs registration, which needs an SMS code followed by the registration request itself. The
 * context comes from the view, from the host activity for a Fragment or the view itself for an
 * Activity, and is used both for HttpManager and for each ProgressSubscriber. Both calls share one
 * LoginModel, unwrap their BaseBean through compatResult, and report to separate callbacks,
 * showSmsData and showRegisterData. Nothing here makes registration wait for a code to be sent
 * first.
 */
package com.tormevex.feature_common.mvp.presenter.login;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.login.RegisterResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.RegisterRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.login.RegisterContract;
import com.tormevex.feature_common.mvp.model.LoginModel;
import com.tormevex.lib_gys.http.HttpManager;

public class RegisterPresenter implements RegisterContract.Presenter {

    Context mContext;
    RegisterContract.View mView;
    LoginModel mModel;

    /**
     * The view must be an Activity or an attached Fragment; any other type fails the cast, and a
     * detached Fragment leaves mContext null so the model line throws.
     */
    public RegisterPresenter(RegisterContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }

        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));
    }

    @Override
    public void requestSms(SmsRequestBean smsRequestBean) {
        // LoginModel takes only the phone number from this bean.
        mModel.requestSms(smsRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SmsResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SmsResultBean response) {
                        mView.showSmsData(response);
                    }
                });
    }

    @Override
    public void requestRegister(RegisterRequestBean request) {
        // The whole RegisterRequestBean becomes the body; onNext gets the unwrapped
        // RegisterResultBean, and ProgressSubscriber handles the other events.
        mModel.requestRegister(request)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<RegisterResultBean>(mContext, mView) {
                    @Override
                    public void onNext(RegisterResultBean response) {
                        mView.showRegisterData(response);
                    }
                });
    }
}
