/*
 * Loads the businesses a company has published and shows them on the company detail screen. The
 * class name is spelled Buiness, while its contract and model methods use Business; references
 * must use the class name exactly as spelled. The constructor resolves a Context and builds a
 * CompanyDetailModel. The single request is composed with compatResult and subscribed with a
 * ProgressSubscriber tied to the view.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessRequestBean;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.CompanyDetailPublishBusinessContract;
import com.beldeno.gys.mvp.model.CompanyDetailModel;

public class CompanyDetailPublishBuinessPresenter  implements CompanyDetailPublishBusinessContract.Presenter {

    CompanyDetailPublishBusinessContract.View mView;
    Context mContext;
    CompanyDetailModel mModel;

    /**
     * Requires an Activity view or a Fragment already attached. Otherwise getActivity() is null,
     * or the Activity cast fails.
     */
    public CompanyDetailPublishBuinessPresenter(CompanyDetailPublishBusinessContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new CompanyDetailModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestCompanyDetailPublishBusiness(CompanyDetailPublishBusinessRequestBean companyDetailPublishBusinessRequestBean) {

        // The request bean is sent as it is, and a new subscription is made on every call.
        mModel.requestCompanyDetailPublishBusiness(companyDetailPublishBusinessRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyDetailPublishBusinessResultBean>(mContext,mView){

                    @Override
                    public void onNext(CompanyDetailPublishBusinessResultBean companyDetailPublishBusinessResultBean) {

                        // Forwards the published-business bean to the view; no copy is kept here.
                        mView.showCompanyDetailPublishBusinessData(companyDetailPublishBusinessResultBean);
                    }
                });
    }
}
