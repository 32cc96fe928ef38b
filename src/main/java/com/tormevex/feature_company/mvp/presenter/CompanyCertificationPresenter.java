/*
 * Fetches the company certification types and hands them to the certification view. The
 * constructor resolves the host Activity from the view, whether that view is a Fragment or an
 * Activity itself. It then builds a CompanyBasicInfoModel on an HttpManager-created
 * CompanyApiService, using the application context. Each call to requestCompanyCertificationType
 * subscribes afresh, unwraps the response through RxHttpResponseCompat and delivers the payload to
 * showCompanyCertificationTypeListData.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.CompanyCertificationTypeRequestBean;
import com.tormevex.feature_company.bean.CompanyCertificationTypeResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.CompanyCertificationContract;
import com.tormevex.feature_company.mvp.model.CompanyBasicInfoModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 *  企业认证presenter
 */

public class CompanyCertificationPresenter implements CompanyCertificationContract.Presenter {
    CompanyCertificationContract.View mView;
    CompanyBasicInfoModel mModel;
    /**
     * This holds the host Activity. It supplies the application context for HttpManager and is
     * also passed to every ProgressSubscriber.
     */
    Context mContext;

    /**
     * getActivity() returns null for a detached Fragment, which would make the
     * getApplicationContext() call below fail. Any other view type has to be an Activity for the
     * cast to succeed.
     */
    public CompanyCertificationPresenter(CompanyCertificationContract.View view) {
        mView = view;
        if ( mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        }else {
            mContext = (Activity) mView;
        }
        mModel = new CompanyBasicInfoModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * compatResult converts the Observable of BaseBean<CompanyCertificationTypeResultBean> into
     * one of the bare result bean, which is why the subscriber is typed on the result bean itself.
     */
    @Override
    public void requestCompanyCertificationType(CompanyCertificationTypeRequestBean requestBean) {
        mModel.requestCompanyCertificationType(requestBean)
                .compose(RxHttpResponseCompat.<CompanyCertificationTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<CompanyCertificationTypeResultBean>(mContext, mView) {

                    @Override
                    public void onNext(CompanyCertificationTypeResultBean response) {
                        mView.showCompanyCertificationTypeListData(response);
                    }
                });
    }
}
