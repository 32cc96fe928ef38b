/*
 * Requests the company cooperation project list and passes the result to the view. The view
 * doubles as the source of the Context: a Fragment yields its activity, and any other view is cast
 * to Activity. That context feeds both the HttpManager that creates the ApiService for
 * MessageModel and the ProgressSubscriber used in requestCompanyCooperationProjectList.
 */
package com.beldeno.gys.mvp.presenter.messagev2.company;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.messagev2.cooperation.CompanyCooperationProjectListRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.CompanyCooperationProjectListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.company.CompanyCooperationProjectListContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class CompanyCooperationProjectListPresenter implements CompanyCooperationProjectListContract.Presenter {


    Context mContext;
    CompanyCooperationProjectListContract.View mView;
    MessageModel mModel;

    /**
     * Requires an Activity or a Fragment already attached to an activity. A detached Fragment
     * leaves mContext null, and the model construction below then throws NullPointerException.
     */
    public CompanyCooperationProjectListPresenter(CompanyCooperationProjectListContract.View view){
        this.mView = view;
        if (view instanceof Fragment){
            mContext = ((Fragment) view).getActivity();
        }else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestCompanyCooperationProjectList(CompanyCooperationProjectListRequestBean requestBean) {
        mModel.requestCompanyCooperationProjectList(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyCooperationProjectListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(CompanyCooperationProjectListResultBean response) {
                        mView.showCompanyCooperationProjectList(response);
                    }
                });
    }
}
