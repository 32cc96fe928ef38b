/*
 * Submits an account update request and passes its result to the view. The constructor takes the
 * Context from a Fragment's host activity or from an Activity view and builds a SettingModel over
 * CommonApiService from HttpManager. requestUpdateAccount composes the model call with
 * compatResult and subscribes a ProgressSubscriber holding that Context and view, whose onNext
 * calls showUpdateAccountData.
 */
package com.tormevex.feature_common.mvp.presenter.setting;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.setting.UpdateAccountResultBean;
import com.tormevex.feature_common.bean.setting.request.UpdateAccountRequestBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.setting.UpdateAccountContract;
import com.tormevex.feature_common.mvp.model.SettingModel;
import com.tormevex.lib_gys.http.HttpManager;

public class UpdateAccountPresenter implements UpdateAccountContract.Presenter {

    Context mContext;

    SettingModel mModel;
    UpdateAccountContract.View mView;

    public UpdateAccountPresenter(UpdateAccountContract.View view) {
        mView = view;
        // Any view that is neither a Fragment nor an Activity fails the cast below, and a detached
        // Fragment gives a null Context.
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();

        }else {
            mContext = (Activity) view;
        }
        mModel = new SettingModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));

    }


    @Override
    public void requestUpdateAccount(UpdateAccountRequestBean requestBean) {
        mModel.requestUpdateAccount(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<UpdateAccountResultBean>(mContext, mView) {
                    @Override
                    public void onNext(UpdateAccountResultBean resultData) {
                        mView.showUpdateAccountData( resultData);
                    }
                });
    }
}
