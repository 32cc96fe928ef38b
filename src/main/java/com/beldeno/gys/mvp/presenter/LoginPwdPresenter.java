/*
 * Handles password login and the user-center lookup for the login screen, both through one
 * LoginModel. Each request composes the model observable with compatResult and subscribes with a
 * ProgressSubscriber bound to this presenter's context and view. Each forwards its result to its
 * own view callback. The two calls are not chained here: a login result does not trigger
 * requestUserCenter. Running the second after the first is left to the view.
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
import com.beldeno.gys.bean.login.request.LoginPwdRequestBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.LoginPwdContract;
import com.beldeno.gys.mvp.model.LoginModel;

public class LoginPwdPresenter implements LoginPwdContract.Presenter{


    LoginPwdContract.View mView;
    Context mContext;
    LoginModel mModel;

    /**
     * Precondition: the view is an Activity or a Fragment that is already attached. Otherwise
     * getActivity() is null and getApplicationContext() throws.
     */
    public LoginPwdPresenter(LoginPwdContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }

        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestLoginPwd(LoginPwdRequestBean loginPwdRequestBean) {
        // The credentials bean is passed through without checking here, and a new request is sent
        // on every call.
        mModel.requestLoginPwd(loginPwdRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
        .subscribe(new ProgressSubscriber<LoginResultBean>(mContext,mView){
                    @Override
                    public void onNext(LoginResultBean loginResultBean) {
                        // The login result is handed to the view; this presenter stores no part of
                        // it.
                        mView.showLoginPwdData(loginResultBean);
                    }
                });
    }

    @Override
    public void requestUserCenter(SimpleRequestBean simpleRequestBean) {
        // Uses the same model and pattern as login, but the request type is the shared
        // SimpleRequestBean, not a login-specific bean.
        mModel.requestUserCenter(simpleRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<UserCenterResultBean>(mContext,mView){

                    @Override
                    public void onNext(UserCenterResultBean userCenterResultBean) {
                        // Forwards the user-center bean to the view unchanged.
                        mView.showUserCenterData(userCenterResultBean);
                    }
                });
    }
}
