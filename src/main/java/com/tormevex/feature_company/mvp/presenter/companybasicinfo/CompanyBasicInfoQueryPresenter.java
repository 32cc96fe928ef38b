/*
 * Fetches existing company basic info for display. requestCompanyBasicInfoQuery sends the bean
 * through CompanyBasicInfoModel and RxHttpResponseCompat.compatResult(). A ProgressSubscriber,
 * sharing the presenter's context and view, then delivers the CompanyBasicInfoQueryResultBean to
 * showCompanyBasicInfoQueryData.
 */
package com.tormevex.feature_company.mvp.presenter.companybasicinfo;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.companybasicinfo.CompanyBasicInfoQueryContract;
import com.tormevex.feature_company.mvp.model.CompanyBasicInfoModel;
import com.tormevex.lib_gys.http.HttpManager;

public class CompanyBasicInfoQueryPresenter implements CompanyBasicInfoQueryContract.Presenter{
    CompanyBasicInfoQueryContract.View mView;
    CompanyBasicInfoModel mModel;
    Context mContext;

    public CompanyBasicInfoQueryPresenter(CompanyBasicInfoQueryContract.View view) {
        this.mView = view;
        // The view has to be an attached Fragment or an Activity. A null activity from a detached
        // fragment fails at the model setup below, and other types fail the cast.
        if (mView instanceof Fragment) {
            mContext = ((Fragment)mView).getActivity();
        } else {
            mContext = (Activity)mView;
        }
        // The API service is created by HttpManager using the application context, then wrapped in
        // the model.
        mModel = new CompanyBasicInfoModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    @Override
    public void requestCompanyBasicInfoQuery(CompanyBasicInfoQueryRequestBean requestBean) {
        mModel.requestCompanyBasicInfoQuery(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyBasicInfoQueryResultBean>(mContext,mView) {
                    @Override
                    public void onNext(CompanyBasicInfoQueryResultBean response) {
                        mView.showCompanyBasicInfoQueryData(response);
                    }
                });
    }
}
