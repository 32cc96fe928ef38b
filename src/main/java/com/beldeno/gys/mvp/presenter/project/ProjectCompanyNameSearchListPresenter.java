/*
 * Searches projects by company name and gives the matches to the view. Construction sets the
 * context, the view and a ProjectModel backed by HttpManager's ApiService. requestSelectListByName
 * issues the model request, unwraps it with compatResult(), and subscribes a ProgressSubscriber
 * given the same context and view. Each call makes its own subscription, so repeated searches can
 * overlap.
 */
package com.beldeno.gys.mvp.presenter.project;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.project.list.SelectListByNameRequestBean;
import com.beldeno.gys.bean.project.list.SelectListByNameResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.ProjectCompanyNameSearchListContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

public class ProjectCompanyNameSearchListPresenter extends BasePresenter implements ProjectCompanyNameSearchListContract.Presenter {
    Context mContext;
    ProjectCompanyNameSearchListContract.View mView;
    ProjectModel mModel;

    public ProjectCompanyNameSearchListPresenter(ProjectCompanyNameSearchListContract.View mView) {
        this.mView = mView;
        // Only Fragments and Activities work as views. A detached Fragment leaves mContext null,
        // and other types throw at the cast.
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        // This reads the application context from mContext, so it depends on the branch above
        // having produced a non-null value.
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestSelectListByName(SelectListByNameRequestBean reqbean) {
        mModel.requestSelectListByName(reqbean)
                .compose(RxHttpResponseCompat.<SelectListByNameResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SelectListByNameResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SelectListByNameResultBean response) {
                        // The response arrives in onNext only when the request succeeds. Other
                        // outcomes are handled by ProgressSubscriber.
                        ProjectCompanyNameSearchListPresenter.this.mView.showSelectListByNameListData(response);
                    }
                });
    }
}
