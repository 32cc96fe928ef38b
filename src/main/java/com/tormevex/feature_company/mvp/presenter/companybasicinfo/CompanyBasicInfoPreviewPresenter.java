/*
 * Loads a preview of company basic info. The request bean goes to
 * CompanyBasicInfoModel.requestCompanyBasicInfoPreview, and RxHttpResponseCompat.compatResult()
 * converts the stream. A ProgressSubscriber sharing the presenter's context and view then hands
 * the CompanyBasicInfoPeviewResultBean to showCompanyBasicInfoPreviewData.
 */
package com.tormevex.feature_company.mvp.presenter.companybasicinfo;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.companybasicinfo.CompanyBasicInfoPreviewContract;
import com.tormevex.feature_company.mvp.model.CompanyBasicInfoModel;
import com.tormevex.lib_gys.http.HttpManager;

public class CompanyBasicInfoPreviewPresenter implements CompanyBasicInfoPreviewContract.Presenter{
    CompanyBasicInfoPreviewContract.View mView;
    CompanyBasicInfoModel mModel;
    Context mContext;

    public CompanyBasicInfoPreviewPresenter(CompanyBasicInfoPreviewContract.View view) {
        this.mView = view;
        // Construction requires an attached Fragment or an Activity. Otherwise getActivity()
        // yields null, which breaks the model setup below, or the cast throws.
        if (mView instanceof Fragment) {
            mContext = ((Fragment)mView).getActivity();
        } else {
            mContext = (Activity)mView;
        }
        // HttpManager receives the application context, not the screen, and creates the
        // CompanyApiService the model wraps.
        mModel = new CompanyBasicInfoModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    @Override
    public void requestCompanyBasicInfoPreview(CompanyBasicInfoPeviewRequestBean requestBean) {
        mModel.requestCompanyBasicInfoPreview(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyBasicInfoPeviewResultBean>(mContext,mView) {
                    @Override
                    public void onNext(CompanyBasicInfoPeviewResultBean response) {
                        mView.showCompanyBasicInfoPreviewData(response);
                    }
                });
    }
}
