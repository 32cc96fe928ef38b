/*
 * Runs a company search and shows the results through the view. It shares SearchModel with the
 * business search presenter but builds its own instance. The constructor resolves a Context from
 * the view, and requestCompanySearch composes the model call with compatResult before subscribing
 * with a ProgressSubscriber.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.search.CompanySearchRequestBean;
import com.beldeno.gys.bean.search.CompanySearchResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.CompanySearchContract;
import com.beldeno.gys.mvp.model.SearchModel;

public class CompanySearchPresenter implements CompanySearchContract.Presenter {

    CompanySearchContract.View mView;
    Context mContext;
    SearchModel mModel;
    /**
     * Needs an Activity view or an attached Fragment. A Fragment with no activity yields null, and
     * getApplicationContext() would throw.
     */
    public CompanySearchPresenter(CompanySearchContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new SearchModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestCompanySearch(CompanySearchRequestBean companySearchRequestBean) {
        // Each search is its own subscription, and older ones are not disposed, so slow earlier
        // searches can arrive after newer ones.
        mModel.requestCompanySearch(companySearchRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanySearchResultBean>(mContext,mView){

                    @Override
                    public void onNext(CompanySearchResultBean companySearchResultBean) {
                        // Hands the result to the view unchanged; the presenter holds no state.
                        mView.showCompanySearchData(companySearchResultBean);
                    }
                });
    }
}
