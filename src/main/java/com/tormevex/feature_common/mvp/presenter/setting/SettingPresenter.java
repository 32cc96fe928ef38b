/*
 * Sends the exit and account-logout requests for the settings screen and reports each result to
 * its view. The constructor derives a Context from a Fragment, an Activity or a Dialog view and
 * builds a SettingModel over CommonApiService from HttpManager. requestExit and requestLogout each
 * pipe the model's Observable through the compatResult transformer into a ProgressSubscriber
 * holding that Context and view. Its onNext calls showExitData or showLogoutData.
 */
package com.tormevex.feature_common.mvp.presenter.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.setting.ExitResultBean;
import com.tormevex.feature_common.bean.setting.LogoutResultBean;
import com.tormevex.feature_common.bean.setting.request.ExitRequestBean;
import com.tormevex.feature_common.bean.setting.request.LogoutRequestBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.setting.SettingContract;
import com.tormevex.feature_common.mvp.model.SettingModel;
import com.tormevex.lib_gys.http.HttpManager;

public class SettingPresenter implements SettingContract.Presenter {

    Context mContext;

    SettingModel mModel;
    SettingContract.View mView;

    public SettingPresenter(SettingContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();

        }else if (view instanceof Activity) {
            mContext = (Activity) view;
        }else if (view instanceof Dialog) {
            mContext = ((Dialog) view).getContext();

        }
        // Only the application Context reaches HttpManager, while the view's own Context stays in
        // mContext for the subscribers.
        mModel = new SettingModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));

    }

    @Override
    public void requestExit(ExitRequestBean requestBean) {
        mModel.requestExit(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ExitResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ExitResultBean resultData) {
                        mView.showExitData( resultData);
                    }
                });
    }

    @Override
    public void requestLogout(LogoutRequestBean requestBean) {
        mModel.requestLogout(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<LogoutResultBean>(mContext, mView) {
                    @Override
                    public void onNext(LogoutResultBean resultData) {
                        mView.showLogoutData( resultData);
                    }
                });
    }
}
