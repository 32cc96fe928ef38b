/*
 * Serves a company detail screen: it loads a company's details and adds or cancels an attention on
 * that company. All three requests go through one CompanyDetailModel created in the constructor.
 * Each is composed with compatResult and subscribed with a ProgressSubscriber bound to this
 * presenter's context and view. Each onNext forwards to its own view callback, so the view can
 * tell the results apart. The presenter holds no state between calls, and the requests may run in
 * any order or overlap.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.company.CompanyAttentionCancelRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelResultBean;
import com.beldeno.gys.bean.company.CompanyAttentionRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionResultBean;
import com.beldeno.gys.bean.company.CompanyDetailRequestBean;
import com.beldeno.gys.bean.company.CompanyDetailResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.CompanyDetailContract;
import com.beldeno.gys.mvp.model.CompanyDetailModel;

public class CompanyDetailPresenter  implements CompanyDetailContract.Presenter {

    CompanyDetailContract.View mView;
    Context mContext;
    /**
     * Built once per presenter and reused by all three requests.
     */
    CompanyDetailModel mModel;

    /**
     * The view has to be an Activity or a Fragment already attached to one. getActivity() returns
     * null otherwise, and getApplicationContext() would then throw.
     */
    public CompanyDetailPresenter(CompanyDetailContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new CompanyDetailModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestCompanyDetail(CompanyDetailRequestBean companyDetailRequestBean) {
        // No check is made on the request bean; whatever it holds is sent.
        mModel.requestCompanyDetail(companyDetailRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyDetailResultBean>(mContext,mView){
                    @Override
                    public void onNext(CompanyDetailResultBean companyDetailResultBean) {
                        mView.showCompanyDetailData(companyDetailResultBean);
                    }
                });
    }

    @Override
    public void requestCompanyAttention(CompanyAttentionRequestBean companyAttentionRequestBean) {
        // Adding and cancelling are separate calls with no guard here. Firing both quickly sends
        // both, and each outcome arrives through its own view method.
        mModel.requestCompanyAttention(companyAttentionRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyAttentionResultBean>(mContext,mView){
                    @Override
                    public void onNext(CompanyAttentionResultBean companyAttentionResultBean) {
                        mView.showCompanyAttentionData(companyAttentionResultBean);
                    }
                });
    }

    @Override
    public void requestCompanyAttentionCancel(CompanyAttentionCancelRequestBean companyAttentionCancelRequestBean) {
        // Follows the same steps as requestCompanyAttention, using the cancel request and result
        // types.
        mModel.requestCompanyAttentionCancel(companyAttentionCancelRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyAttentionCancelResultBean>(mContext,mView){
                    @Override
                    public void onNext(CompanyAttentionCancelResultBean companyAttentionCancelResultBean) {
                        // Delivers the cancel result; this presenter does not change any local
                        // attention state in response.
                        mView.showCompanyAttentionCancelData(companyAttentionCancelResultBean);
                    }
                });
    }
}
