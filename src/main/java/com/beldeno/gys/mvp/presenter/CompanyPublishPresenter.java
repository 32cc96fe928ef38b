/*
 * Fetches the list of items a company has published and hands it to the view. Unlike the other
 * company presenters, it builds a BusinessModel, not a CompanyDetailModel, and calls that model's
 * requestCompanyPublishList. The observable is composed with compatResult and subscribed with a
 * ProgressSubscriber bound to this presenter's context and view.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.home.CompanyPublishListRequestBean;
import com.beldeno.gys.bean.home.CompanyPublishListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.CompanyPublishContract;
import com.beldeno.gys.mvp.model.BusinessModel;

public class CompanyPublishPresenter implements CompanyPublishContract.Presenter {


    CompanyPublishContract.View mView;
    Context mContext;
    BusinessModel mModel;

    /**
     * The view must be an Activity or an attached Fragment. A null getActivity() makes the
     * application-context lookup throw, and other types fail the cast.
     */
    public CompanyPublishPresenter(CompanyPublishContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new BusinessModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestCompanyPublishList(CompanyPublishListRequestBean companyPublishListRequestBean) {
        // A new request goes out per call, with no cancelling of earlier ones. If calls overlap,
        // results reach the view in the order they finish.
        mModel.requestCompanyPublishList(companyPublishListRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyPublishListResultBean>(mContext,mView){
                    @Override
                    public void onNext(CompanyPublishListResultBean companyPublishListResultBean) {
                        // Passes the list bean to the view as received.
                        mView.showCompanyPublishListData(companyPublishListResultBean);
                    }
                });
    }
}
