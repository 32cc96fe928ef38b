/*
 * Submits a password reset through LoginModel and passes the result to the view. The single call
 * is adapted by compatResult and subscribed with a ProgressSubscriber that shares this presenter's
 * context and view. This presenter makes no SMS code request of its own.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.login.ResetPwdResultBean;
import com.beldeno.gys.bean.login.request.ResetPwdRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.ResetPwdContract;
import com.beldeno.gys.mvp.model.LoginModel;

public class ResetPwdPresenter implements ResetPwdContract.Presenter {

    Context mContext;

    ResetPwdContract.View mView;

    LoginModel mModel;

    public ResetPwdPresenter(ResetPwdContract.View view) {
        mView = view;
        // The view must be an attached Fragment or an Activity, or construction throws before the
        // model is built.
        if (mView instanceof Fragment) mContext = ((Fragment) mView).getActivity();
        else mContext = (Activity) mView;
        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestResetPwd(ResetPwdRequestBean requestBean) {
        mModel.requestResetPwd(requestBean)
                .compose(RxHttpResponseCompat.<ResetPwdResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ResetPwdResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ResetPwdResultBean response) {
                        // Only onNext is overridden, so failures never reach showResetPwdData.
                        ResetPwdPresenter.this.mView.showResetPwdData(response);
                    }
                });
    }

}
