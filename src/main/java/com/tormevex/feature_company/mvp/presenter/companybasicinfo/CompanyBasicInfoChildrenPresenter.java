/*
 * Backs a child form for company basic info: it loads existing data, fetches company-nature data,
 * and inserts or updates the record. Every request follows the same path: the request bean goes to
 * CompanyBasicInfoModel, passes through RxHttpResponseCompat.compatResult(), and reaches a
 * ProgressSubscriber that shares the presenter's context and view. Each subscriber's onNext
 * forwards the result to one show method. Insert and update take the same
 * CompanyBasicInfoInsertRequestBean type, and nature data comes back as that type too.
 */
package com.tormevex.feature_company.mvp.presenter.companybasicinfo;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyNatureRequestBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.companybasicinfo.CompanyBasicInfoChildrenContract;
import com.tormevex.feature_company.mvp.model.CompanyBasicInfoModel;
import com.tormevex.lib_gys.bean.SimpleResultBean;
import com.tormevex.lib_gys.http.HttpManager;

public class CompanyBasicInfoChildrenPresenter implements CompanyBasicInfoChildrenContract.Presenter{
    /**
     * Held for both context lookup and result delivery, and passed to every ProgressSubscriber, so
     * its type must also fit that constructor.
     */
    CompanyBasicInfoChildrenContract.View mView;
    CompanyBasicInfoModel mModel;
    Context mContext;

    public CompanyBasicInfoChildrenPresenter(CompanyBasicInfoChildrenContract.View view) {
        this.mView = view;
        // Construction needs either a Fragment that is attached or an Activity. A null from
        // getActivity() fails in the model setup below, and any other type fails the cast.
        if (mView instanceof Fragment) {
            mContext = ((Fragment)mView).getActivity();
        } else {
            mContext = (Activity)mView;
        }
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
    public void requestCompanyNature(CompanyNatureRequestBean requestBean) {
        // The nature response arrives typed as CompanyBasicInfoInsertRequestBean, so the view gets
        // a bean of the same type that insert and update send.
        mModel.requestCompanyNature(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyBasicInfoInsertRequestBean>(mContext,mView) {
                    @Override
                    public void onNext(CompanyBasicInfoInsertRequestBean response) {
                        mView.showCompanyNatureData(response);
                    }
                });
    }

    @Override
    public void requestCompanyBasicInfoInsert(CompanyBasicInfoInsertRequestBean requestBean) {
        // Insert replies with CompanyBasicInfoInsertResultBean while update below replies with
        // SimpleResultBean, so the view handles two result shapes for the same request bean type.
        mModel.requestCompanyBasicInfoInsert(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyBasicInfoInsertResultBean>(mContext,mView) {
                    @Override
                    public void onNext(CompanyBasicInfoInsertResultBean response) {
                        mView.showCompanyBasicInfoInsertData(response);
                    }
                });
    }

    @Override
    public void requestCompanyBasicInfoUpdate(CompanyBasicInfoInsertRequestBean requestBean) {
        mModel.requestCompanyBasicInfoUpdate(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext,mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showCompanyBasicInfoUpdateData(response);
                    }
                });
    }
}
