/*
 * Backs a project edit form: it fetches an existing project's detail, then sends either an update
 * or an insert, each through ProjectInfoModel. Every result goes to the view through its own show
 * method. The constructor resolves the context from the view and builds the model over a
 * CompanyApiService from HttpManager, and all three methods share that model. Update and insert
 * both take a ProjectInfoDetailResultBean, the type the query delivers, so a loaded record can be
 * edited and sent back.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoUpdateResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.ProjectInfoEditContract;
import com.tormevex.feature_company.mvp.model.ProjectInfoModel;
import com.tormevex.lib_gys.http.HttpManager;

public class ProjectInfoEditPresenter implements ProjectInfoEditContract.Presenter {

    ProjectInfoEditContract.View mView;
    Context mContext;
    ProjectInfoModel mModel;

    public ProjectInfoEditPresenter(ProjectInfoEditContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            this.mContext = ((Fragment) view).getActivity();
        } else {
            // The view must be either a Fragment attached to an activity or an Activity itself;
            // any other type fails this cast.
            this.mContext = (Activity) view;
        }
        // HttpManager is given the application context, while mContext keeps the activity for the
        // subscribers.
        this.mModel = new ProjectInfoModel(HttpManager.getInstance(this.mContext.getApplicationContext()).create(CompanyApiService.class));
    }


    @Override
    public void requestProjectInfoQuery(ProjectInfoDetailRequestBean requestBean) {
        // Uses the same model request as the detail screen but reports the result to
        // showProjectInfoQueryData.
        this.mModel.requestProjectInfoDetail(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoDetailResultBean>(mContext, mView) {
                               @Override
                               public void onNext(ProjectInfoDetailResultBean response) {
                                   ProjectInfoEditPresenter.this.mView.showProjectInfoQueryData(response);
                               }
                           }
                );
    }

    @Override
    public void requestProjectInfoUpdate(ProjectInfoDetailResultBean requestBean) {
        this.mModel.requestProjectInfoUpdate(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoUpdateResultBean>(mContext, mView) {
                               @Override
                               public void onNext(ProjectInfoUpdateResultBean response) {
                                   ProjectInfoEditPresenter.this.mView.showProjectInfoUpdateData(response);
                               }
                           }
                );
    }

    @Override
    public void requestProjectInfoInsert(ProjectInfoDetailResultBean requestBean) {
        // Insert and update both yield a ProjectInfoUpdateResultBean; only the view callback tells
        // the two apart.
        this.mModel.requestProjectInfoInsert(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoUpdateResultBean>(mContext, mView) {
                               @Override
                               public void onNext(ProjectInfoUpdateResultBean response) {
                                   ProjectInfoEditPresenter.this.mView.showProjectInfoInsertData(response);
                               }
                           }
                );
    }
}
