/*
 * Loads one project's detail, deletes the project, and fetches its business list for a detail
 * screen. Each request bean goes through ProjectInfoModel, and each parsed result goes to the
 * matching show method on the view. The constructor derives a context from the view and builds the
 * model over a CompanyApiService created by HttpManager. All three request methods then share that
 * model, context and view. Each call runs on its own, so the screen may issue them in any order,
 * and each result arrives through its own callback.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailBusinessListResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailDeleteResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailBusinessListRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailDeleteRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.ProjectInfoDetailContract;
import com.tormevex.feature_company.mvp.model.ProjectInfoModel;
import com.tormevex.lib_gys.http.HttpManager;

public class ProjectInfoDetailPresenter implements ProjectInfoDetailContract.Presenter {

    /**
     * The screen that receives results; it is also passed, together with mContext, to every
     * ProgressSubscriber.
     */
    ProjectInfoDetailContract.View mView;
    /**
     * The host activity: the fragment's activity when the view is a Fragment, otherwise the view
     * itself cast to Activity.
     */
    Context mContext;
    ProjectInfoModel mModel;

    public ProjectInfoDetailPresenter(ProjectInfoDetailContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            // The fragment must already be attached here, because getActivity() returns null
            // otherwise and the model setup below dereferences mContext.
            this.mContext = ((Fragment) view).getActivity();
        } else {
            // A view that is neither a Fragment nor an Activity fails this cast with
            // ClassCastException.
            this.mContext = (Activity) view;
        }
        this.mModel = new ProjectInfoModel(HttpManager.getInstance(this.mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    @Override
    public void requestProjectInfoDetail(ProjectInfoDetailRequestBean requestBean) {
        // compatResult() transforms the raw response before subscription. Only onNext is
        // overridden, so errors and completion are left to ProgressSubscriber's own handling, and
        // the view is called only when a result is delivered.
        this.mModel.requestProjectInfoDetail(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoDetailResultBean>(mContext, mView) {
                               @Override
                               public void onNext(ProjectInfoDetailResultBean response) {
                                   ProjectInfoDetailPresenter.this.mView.showProjectInfoDetail(response);
                               }
                           }
                );
    }

    @Override
    public void requestProjectInfoDetailDelete(ProjectInfoDetailDeleteRequestBean requestBean) {
        this.mModel.requestProjectInfoDetailDelete(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoDetailDeleteResultBean>(mContext, mView) {
                               @Override
                               public void onNext(ProjectInfoDetailDeleteResultBean response) {
                                   ProjectInfoDetailPresenter.this.mView.showProjectInfoDetailDelete(response);
                               }
                           }
                );
    }

    @Override
    public void requestProjectInfoDetailBusinessList(ProjectInfoDetailBusinessListRequestBean requestBean) {
        this.mModel.requestProjectInfoDetailBusinessList(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoDetailBusinessListResultBean>(mContext, mView) {
                               @Override
                               public void onNext(ProjectInfoDetailBusinessListResultBean response) {
                                   ProjectInfoDetailPresenter.this.mView.showProjectInfoDetailBusinessList(response);
                               }
                           }
                );
    }

}
