/*
 * Drives the screen that reads, updates and submits a company's basic information. Each request
 * method hands its bean to a shared CompanyBasicInfoModel and passes the returned stream through
 * RxHttpResponseCompat.compatResult(). It then subscribes with a ProgressSubscriber whose onNext
 * forwards the result to the matching show method on the view. The view and context are fixed at
 * construction, and the three requests are independent, with no call order imposed between them.
 */
package com.tormevex.feature_company.mvp.presenter.companybasicinfo;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoCheckCommitRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.companybasicinfo.CompanyBasicInfoAllContract;
import com.tormevex.feature_company.mvp.model.CompanyBasicInfoModel;
import com.tormevex.lib_gys.bean.SimpleResultBean;
import com.tormevex.lib_gys.http.HttpManager;

public class CompanyBasicInfoAllPresenter implements CompanyBasicInfoAllContract.Presenter{
    /**
     * The view serves both as the source of the context and as the receiver of every result
     * callback.
     */
    CompanyBasicInfoAllContract.View mView;
    CompanyBasicInfoModel mModel;
    Context mContext;

    public CompanyBasicInfoAllPresenter(CompanyBasicInfoAllContract.View view) {
        this.mView = view;
        // The view must be either a Fragment already attached to its activity or an Activity. For
        // a detached fragment getActivity() returns null and the model setup below dereferences
        // it. Any other type fails the cast.
        if (mView instanceof Fragment) {
            mContext = ((Fragment)mView).getActivity();
        } else {
            mContext = (Activity)mView;
        }
        // The HTTP manager is handed the application context rather than the screen, and the model
        // wraps the CompanyApiService it creates.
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

    @Override
    public void requestCompanyBasicInfoUpdate(CompanyBasicInfoInsertRequestBean requestBean) {
        // Update and check-commit both deliver a SimpleResultBean, so each has its own subscriber
        // routing to a distinct show method.
        mModel.requestCompanyBasicInfoUpdate(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext,mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showCompanyBasicInfoUpdateData(response);
                    }
                });
    }

    @Override
    public void requestCompanyBasicInfoCheckCommit(CompanyBasicInfoCheckCommitRequestBean requestBean) {
        mModel.requestCompanyBasicInfoCheckCommit(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext,mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showCompanyBasicInfoCheckCommitData(response);
                    }
                });
    }
}
