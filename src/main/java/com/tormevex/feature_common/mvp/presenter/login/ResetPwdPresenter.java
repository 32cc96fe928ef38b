/*
 * Sends a password reset through LoginModel and delivers the unwrapped ResetPwdResultBean to the
 * view. The context is taken from the view and used both to obtain the service from HttpManager
 * and to create the ProgressSubscriber, which handles every event except onNext. Unlike the other
 * login presenters, this one has no SMS request.
 */
package com.tormevex.feature_common.mvp.presenter.login;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.login.ResetPwdResultBean;
import com.tormevex.feature_common.bean.login.request.ResetPwdRequestBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.login.ResetPwdContract;
import com.tormevex.feature_common.mvp.model.LoginModel;
import com.tormevex.lib_gys.http.HttpManager;

public class ResetPwdPresenter implements ResetPwdContract.Presenter {

    Context mContext;
    ResetPwdContract.View mView;
    LoginModel mModel;

    /**
     * Requires an Activity or an attached Fragment; any other view type fails the cast, and a
     * detached Fragment leaves mContext null so the model line throws.
     */
    public ResetPwdPresenter(ResetPwdContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));
    }

    @Override
    public void requestResetPwd(ResetPwdRequestBean request) {
        // The reset bean is serialized whole into the body by LoginModel; the call starts only
        // when subscribe runs.
        mModel.requestResetPwd(request)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ResetPwdResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ResetPwdResultBean response) {
                        mView.showResetPwdData(response);
                    }
                });
    }
}
