package com.tormevex.feature_common.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.setting.SmsContract;
import com.tormevex.feature_common.mvp.model.LoginModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * Serves any SmsContract view that is a Fragment, an Activity or a Dialog, so the SMS request can
 * come from a dialog as well as from a screen.
 */
public class SmsPresenter implements SmsContract.Presenter {

    /**
     * Taken from the view; used to reach the application context for HttpManager and passed as the
     * first ProgressSubscriber argument.
     */
    Context mContext;
    SmsContract.View mView;
    LoginModel mModel;

    /**
     * Checks Fragment first, then Activity, then Dialog. For any other type mContext stays null
     * and the getApplicationContext call below throws. A Fragment must already be attached for
     * getActivity to return an activity.
     */
    public SmsPresenter(SmsContract.View smsView) {
        mView = smsView;
        if (smsView instanceof Fragment) {
            mContext = ((Fragment) smsView).getActivity();
        } else if (smsView instanceof Activity) {
            mContext = (Activity) smsView;
        } else if (smsView instanceof Dialog) {
            mContext = ((Dialog) smsView).getContext();
        }

        mModel = new LoginModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));
    }

    @Override
    public void requestSms(SmsRequestBean requestBean) {
        // LoginModel sends only the phone number from the bean. compatResult unwraps the BaseBean
        // so onNext receives the SmsResultBean itself, and ProgressSubscriber handles every other
        // event.
        mModel.requestSms(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SmsResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SmsResultBean response) {
                        mView.showSmsData(response);
                    }
                });
    }
}
