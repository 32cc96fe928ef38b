/*
 * Connects the SMS login view to LoginModel for three calls: requesting a verification code,
 * logging in with it, and loading user-center data. Each call follows the same path: the model
 * builds it, compatResult adapts it to the named result type, and a ProgressSubscriber made with
 * this presenter's context and view receives it. Only onNext is overridden, so failures are left
 * to ProgressSubscriber, and the view sees results only through its show methods. The calls share
 * only the fields set in the constructor, and the code needs no order among them.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.login.LoginResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.LoginSmsRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.LoginSmsContract;
import com.beldeno.gys.mvp.model.LoginModel;

public class LoginSmsPresenter implements LoginSmsContract.Presenter {

    /**
     * Activity context taken from the view, and given to every ProgressSubscriber.
     */
    Context mContext;

    LoginSmsContract.View mView;

    LoginModel mModel;

    /**
     * The view must be an attached Fragment or an Activity. A detached fragment's getActivity() is
     * null, so getApplicationContext throws, and any other type fails the cast.
     */
    public LoginSmsPresenter(LoginSmsContract.View view) {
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
                        // Runs only for items that get through compatResult, and the response goes
                        // to the view unchanged.
                        LoginSmsPresenter.this.mView.showSmsData(response);
                    }
                });
    }

    @Override
    public void requestLoginSms(LoginSmsRequestBean loginRequestBean) {
        mModel.requestLoginSms(loginRequestBean)
                .compose(RxHttpResponseCompat.<LoginResultBean>compatResult())
                .subscribe(new ProgressSubscriber<LoginResultBean>(mContext, mView) {
                    @Override
                    public void onNext(LoginResultBean response) {
                        LoginSmsPresenter.this.mView.showLoginSmsData(response);
                    }
                });
    }

    @Override
    public void requestUserCenter(SimpleRequestBean requestBean) {
        mModel.requestUserCenter(requestBean)
                .compose(RxHttpResponseCompat.<UserCenterResultBean>compatResult())
                .subscribe(new ProgressSubscriber<UserCenterResultBean>(mContext, mView) {
                    @Override
                    public void onNext(UserCenterResultBean response) {
                        LoginSmsPresenter.this.mView.showUserCenterData(response);
                    }
                });
    }

}
