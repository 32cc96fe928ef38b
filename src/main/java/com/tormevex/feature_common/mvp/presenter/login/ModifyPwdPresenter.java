/*
 * Handles a password change that first needs an SMS code: one request sends the code and the other
 * submits the change. Both go through a LoginModel built over the CommonApiService from
 * HttpManager, using the context taken from the view. Each subscription composes compatResult so
 * onNext receives the unwrapped bean, and it passes the view to ProgressSubscriber, which handles
 * every event except onNext. The presenter does not check that the code was requested before
 * requestModifyPwd runs.
 */
package com.tormevex.feature_common.mvp.presenter.login;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.login.ModifyPwdResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.ModifyPwdRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.login.ModifyPwdContract;
import com.tormevex.feature_common.mvp.model.LoginModel;
import com.tormevex.lib_gys.http.HttpManager;

public class ModifyPwdPresenter implements ModifyPwdContract.Presenter {

    Context mContext;
    ModifyPwdContract.View mView;
    LoginModel mModel;

    /**
     * Requires a Fragment already attached to an activity, or an Activity; other view types fail
     * the cast, and a null activity makes the model line throw.
     */
    public ModifyPwdPresenter(ModifyPwdContract.View view) {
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
        // Only the phone number from the bean reaches the service, because LoginModel.requestSms
        // reads just that field.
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
    public void requestModifyPwd(ModifyPwdRequestBean request) {
        // The change request is serialized whole into the body; the ModifyPwdResultBean goes to
        // showModifyPwdData.
        mModel.requestModifyPwd(request)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ModifyPwdResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ModifyPwdResultBean response) {
                        mView.showModifyPwdData(response);
                    }
                });
    }
}
