/*
 * Fetches the company cooperation list and shows it on the view. The constructor derives a Context
 * from the view, using a Fragment's host activity or the view itself cast to Activity, and builds
 * a MessageModel from HttpManager's ApiService. requestCompanyCooperationList runs the model call
 * through RxHttpResponseCompat.compatResult() and delivers each result to
 * showCompanyCooperationList.
 */
package com.beldeno.gys.mvp.presenter.messagev2.company;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.messagev2.company.CompanyCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCooperationListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.company.CompanyCooperationListContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class CompanyCooperationListPresenter implements CompanyCooperationListContract.Presenter {


    Context mContext;
    CompanyCooperationListContract.View mView;
    MessageModel mModel;

    public CompanyCooperationListPresenter(CompanyCooperationListContract.View view){
        this.mView = view;
        if (view instanceof Fragment){
            mContext = ((Fragment) view).getActivity();
        }else {
            mContext = (Activity) view;
        }
        // The model is built on the application context, while mContext itself stays the activity
        // and is the one handed to each ProgressSubscriber.
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestCompanyCooperationList(CompanyCooperationListRequestBean requestBean) {
        mModel.requestCompanyCooperationList(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyCooperationListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(CompanyCooperationListResultBean response) {
                        mView.showCompanyCooperationList(response);
                    }
                });
    }
}
