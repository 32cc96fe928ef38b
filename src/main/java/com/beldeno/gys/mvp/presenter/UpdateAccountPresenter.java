/*
 * Submits an account update through SettingModel and hands the result to the view. The call is
 * adapted by compatResult for UpdateAccountResultBean and subscribed with a ProgressSubscriber
 * built from the presenter's context and view, which also receives the result in onNext.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.setting.UpdateAccountResultBean;
import com.beldeno.gys.bean.setting.request.UpdateAccountRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.UpdateAccountContract;
import com.beldeno.gys.mvp.model.SettingModel;

public class UpdateAccountPresenter implements UpdateAccountContract.Presenter {

    Context mContext;

    UpdateAccountContract.View mView;

    SettingModel mModel;

    public UpdateAccountPresenter(UpdateAccountContract.View view) {
        mView = view;
        // Only an attached Fragment or an Activity works here. A detached fragment gives a null
        // context, and any other view fails the cast.
        if (mView instanceof Fragment) mContext = ((Fragment) mView).getActivity();
        else mContext = (Activity) mView;
        mModel = new SettingModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestUpdateAccount(UpdateAccountRequestBean requestBean) {
        mModel.requestUpdateAccount(requestBean)
                .compose(RxHttpResponseCompat.<UpdateAccountResultBean>compatResult())
                .subscribe(new ProgressSubscriber<UpdateAccountResultBean>(mContext, mView) {
                    @Override
                    public void onNext(UpdateAccountResultBean response) {
                        // Failures are not handled here but by ProgressSubscriber.
                        UpdateAccountPresenter.this.mView.showUpdateAccountData(response);
                    }
                });
    }

}
