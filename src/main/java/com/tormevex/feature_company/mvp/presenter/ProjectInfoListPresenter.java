/*
 * Fetches the project list for a list screen. The constructor takes the context from the view (the
 * fragment's activity or the activity itself) and builds a ProjectInfoModel over HttpManager's
 * CompanyApiService. requestProjectInfoList then sends the request bean through that model and
 * passes the result to showProjectInfoListData.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoListRequestBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.ProjectInfoListContract;
import com.tormevex.feature_company.mvp.model.ProjectInfoModel;
import com.tormevex.lib_gys.http.HttpManager;

public class ProjectInfoListPresenter implements ProjectInfoListContract.Presenter {

    ProjectInfoListContract.View mView;
    Context mContext;
    ProjectInfoModel mModel;

    public ProjectInfoListPresenter(ProjectInfoListContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            // getActivity() is null before the fragment attaches, which would make the next line
            // throw.
            this.mContext = ((Fragment) view).getActivity();
        } else {
            this.mContext = (Activity) view;
        }
        this.mModel = new ProjectInfoModel(HttpManager.getInstance(this.mContext.getApplicationContext()).create(CompanyApiService.class));
    }


    @Override
    public void requestProjectInfoList(ProjectInfoListRequestBean requestBean) {
        // Only onNext is overridden, so the view hears only about delivered results; failures are
        // left to ProgressSubscriber's own handling.
        this.mModel.requestProjectInfoList(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoListResultBean>(mContext, mView) {
                               @Override
                               public void onNext(ProjectInfoListResultBean response) {
                                   ProjectInfoListPresenter.this.mView.showProjectInfoListData(response);
                               }
                           }
                );
    }

}
