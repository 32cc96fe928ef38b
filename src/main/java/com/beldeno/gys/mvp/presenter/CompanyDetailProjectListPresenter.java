/*
 * Loads a company's project list for the company detail screen. It builds its own
 * CompanyDetailModel, separate from the one in CompanyDetailPresenter, over HttpManager's
 * ApiService. The list request is composed with compatResult and subscribed through a
 * ProgressSubscriber holding this presenter's context and view. The received bean is forwarded to
 * the view.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.company.CompanyProjectListRequestBean;
import com.beldeno.gys.bean.company.CompanyProjectListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.CompanyDetailProjectListContract;
import com.beldeno.gys.mvp.model.CompanyDetailModel;

public class CompanyDetailProjectListPresenter  implements CompanyDetailProjectListContract.Presenter {

    CompanyDetailProjectListContract.View mView;
    Context mContext;
    CompanyDetailModel mModel;

    /**
     * Precondition: the view is an Activity or an attached Fragment. A detached Fragment gives a
     * null activity, and the application-context call would throw.
     */
    public CompanyDetailProjectListPresenter(CompanyDetailProjectListContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new CompanyDetailModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestCompanyDetailProjectList(CompanyProjectListRequestBean companyProjectListRequestBean) {

        // Each call is a new request. The presenter does not track earlier calls or merge their
        // results, so any paging or merging belongs to the view.
        mModel.requestCompanyDetailProjectList(companyProjectListRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyProjectListResultBean>(mContext,mView){
                    @Override
                    public void onNext(CompanyProjectListResultBean companyProjectListResultBean) {
                        // The list result goes to the view unchanged.
                        mView.showCompanyDetailProjectListData(companyProjectListResultBean);
                    }
                });
    }
}
