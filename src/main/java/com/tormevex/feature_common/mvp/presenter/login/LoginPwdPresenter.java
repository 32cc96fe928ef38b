/*
 * Sends a password login through LoginModel and gives the resulting LoginResultBean to the view.
 * The context comes from the view and is used both to build the service through HttpManager and to
 * create the ProgressSubscriber. compatResult unwraps the BaseBean response, and only onNext is
 * overridden, so every other event is left to ProgressSubscriber.
 */
package com.tormevex.feature_common.mvp.presenter.login;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.login.LoginResultBean;
import com.tormevex.feature_common.bean.login.request.LoginPwdRequestBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.login.LoginPwdContract;
import com.tormevex.feature_common.mvp.model.LoginModel;
import com.tormevex.lib_gys.http.HttpManager;

public class LoginPwdPresenter implements LoginPwdContract.Presenter {

    Context mContext;
    LoginPwdContract.View mView;
    LoginModel mModel;

    /**
     * The view must be an Activity or an attached Fragment; getActivity on a detached Fragment
     * returns null and the next step would throw.
     */
    public LoginPwdPresenter(LoginPwdContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));
    }

    @Override
    public void requestLoginPwd(LoginPwdRequestBean request) {
        // LoginModel logs this call and serializes the whole bean before the service call; the
        // call runs only once subscribe is reached.
        mModel.requestLoginPwd(request)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<LoginResultBean>(mContext, mView) {
                    @Override
                    public void onNext(LoginResultBean response) {
                        mView.showLoginPwdData(response);
                    }
                });
    }
}
