/*
 * Sends one report request through SettingModel and shows the result on the view. The call is
 * adapted by compatResult and subscribed with a ProgressSubscriber made from this presenter's
 * context and view, and only its onNext is overridden to forward the result.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.report.ReportRequestBean;
import com.beldeno.gys.bean.report.ReportResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.ReportContract;
import com.beldeno.gys.mvp.model.SettingModel;

public class ReportPresenter implements ReportContract.Presenter {

    Context mContext;

    ReportContract.View mView;

    SettingModel mModel;

    public ReportPresenter(ReportContract.View view) {
        mView = view;
        // The context comes from an attached Fragment's activity or from the view cast to
        // Activity, and other views throw here.
        if (mView instanceof Fragment) mContext = ((Fragment) mView).getActivity();
        else mContext = (Activity) mView;
        mModel = new SettingModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestReport(ReportRequestBean requestBean) {
        mModel.requestReport(requestBean)
                .compose(RxHttpResponseCompat.<ReportResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ReportResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ReportResultBean response) {
                        // Each successful item is passed on unchanged.
                        ReportPresenter.this.mView.showReportData(response);
                    }
                });
    }

}
