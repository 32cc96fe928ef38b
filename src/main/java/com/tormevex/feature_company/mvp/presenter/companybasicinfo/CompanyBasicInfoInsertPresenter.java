/*
 * Sends a new company basic-info record. requestCompanyBasicInfoInsert passes the bean to
 * CompanyBasicInfoModel and converts the stream with RxHttpResponseCompat.compatResult(). A
 * ProgressSubscriber built from the presenter's context and view then forwards the
 * CompanyBasicInfoInsertResultBean to showCompanyBasicInfoInsertData.
 */
package com.tormevex.feature_company.mvp.presenter.companybasicinfo;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.companybasicinfo.CompanyBasicInfoInsertContract;
import com.tormevex.feature_company.mvp.model.CompanyBasicInfoModel;
import com.tormevex.lib_gys.http.HttpManager;

public class CompanyBasicInfoInsertPresenter implements CompanyBasicInfoInsertContract.Presenter{
    CompanyBasicInfoInsertContract.View mView;
    CompanyBasicInfoModel mModel;
    Context mContext;

    public CompanyBasicInfoInsertPresenter(CompanyBasicInfoInsertContract.View view) {
        this.mView = view;
        // The view must be an attached Fragment or an Activity. A detached fragment leaves the
        // context null so the model setup fails, and other types fail the cast.
        if (mView instanceof Fragment) {
            mContext = ((Fragment)mView).getActivity();
        } else {
            mContext = (Activity)mView;
        }
        // The model's API service comes from HttpManager, which is given the application context.
        mModel = new CompanyBasicInfoModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    @Override
    public void requestCompanyBasicInfoInsert(CompanyBasicInfoInsertRequestBean requestBean) {
        mModel.requestCompanyBasicInfoInsert(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyBasicInfoInsertResultBean>(mContext,mView) {
                    @Override
                    public void onNext(CompanyBasicInfoInsertResultBean response) {
                        mView.showCompanyBasicInfoInsertData(response);
                    }
                });
    }
}
