/*
 * Runs a business search and passes the results to the search view. The constructor resolves a
 * Context from the view and builds a SearchModel over HttpManager's ApiService. Each
 * requestBusinessSearch call builds a new compatResult-composed subscription whose onNext forwards
 * to the view.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.search.BusinessSearchRequestBean;
import com.beldeno.gys.bean.search.BusinessSearchResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.BusinessSearchContract;
import com.beldeno.gys.mvp.model.SearchModel;

public class BusinessSearchPresenter implements BusinessSearchContract.Presenter {

    BusinessSearchContract.View mView;
    Context mContext;
    SearchModel mModel;
    /**
     * Requires an Activity view or a Fragment that is already attached. getActivity() is null
     * before attachment, which would make the application-context call throw.
     */
    public BusinessSearchPresenter(BusinessSearchContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new SearchModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestBusinessSearch(BusinessSearchRequestBean businessSearchRequestBean) {
        // Each call starts a separate request. Earlier calls are not cancelled, so fast repeated
        // searches may reach the view in whatever order they finish.
        mModel.requestBusinessSearch(businessSearchRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<BusinessSearchResultBean>(mContext,mView){

                    @Override
                    public void onNext(BusinessSearchResultBean businessSearchResultBean) {
                        // The presenter stores nothing, so how results are shown or combined is up
                        // to the view.
                        mView.showBusinessSearchData(businessSearchResultBean);
                    }
                });
    }
}
