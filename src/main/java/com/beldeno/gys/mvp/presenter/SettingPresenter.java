/*
 * Connects the settings view to SettingModel for three calls: exit, logout and switching account
 * role. Each call is adapted by compatResult to its result type and subscribed with a
 * ProgressSubscriber built from this presenter's context and view, and its onNext forwards the
 * result to the matching show method. The constructor also accepts a Dialog view, so the presenter
 * can serve a dialog as well as a fragment or activity. The calls share only the constructor's
 * fields and need no order.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.setting.CutAccountRoleResultBean;
import com.beldeno.gys.bean.setting.ExitResultBean;
import com.beldeno.gys.bean.setting.LogoutResultBean;
import com.beldeno.gys.bean.setting.request.CutAccountRoleRequestBean;
import com.beldeno.gys.bean.setting.request.ExitRequestBean;
import com.beldeno.gys.bean.setting.request.LogoutRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.SettingContract;
import com.beldeno.gys.mvp.model.SettingModel;

public class SettingPresenter implements SettingContract.Presenter {

    Context mContext;

    SettingContract.View mView;

    SettingModel mModel;

    /**
     * The view is checked in order as Fragment, Activity, then Dialog, and a Dialog supplies its
     * own getContext(). A view of none of these types leaves mContext null, as does a detached
     * fragment, and the next line then throws NullPointerException.
     */
    public SettingPresenter(SettingContract.View view) {
        mView = view;
        if (mView instanceof Fragment) mContext = ((Fragment) mView).getActivity();
        else if (mView instanceof Activity) mContext = (Activity) mView;
        else if (mView instanceof Dialog) mContext = ((Dialog) mView).getContext();
        mModel = new SettingModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestExit(ExitRequestBean requestBean) {
        mModel.requestExit(requestBean)
                .compose(RxHttpResponseCompat.<ExitResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ExitResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ExitResultBean response) {
                        // Reached only for items that pass compatResult.
                        SettingPresenter.this.mView.showExitData(response);
                    }
                });
    }

    @Override
    public void requestLogout(LogoutRequestBean requestBean) {
        mModel.requestLogout(requestBean)
                .compose(RxHttpResponseCompat.<LogoutResultBean>compatResult())
                .subscribe(new ProgressSubscriber<LogoutResultBean>(mContext, mView) {
                    @Override
                    public void onNext(LogoutResultBean response) {
                        SettingPresenter.this.mView.showLogoutData(response);
                    }
                });
    }

    @Override
    public void requestCutAccountRole(CutAccountRoleRequestBean requestBean) {
        mModel.requestCutAccountRole(requestBean)
                .compose(RxHttpResponseCompat.<CutAccountRoleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<CutAccountRoleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(CutAccountRoleResultBean response) {
                        // The account-role result goes to the view unchanged, and errors stay with
                        // ProgressSubscriber.
                        SettingPresenter.this.mView.showCutAccountRoleData(response);
                    }
                });
    }

}
