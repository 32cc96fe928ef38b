/*
 * Loads the full project list and shows it on the view. The constructor gets a Context from the
 * view and builds a ProjectModel over the ApiService created by HttpManager. requestProjectAllList
 * pipes the model's observable through compatResult() into a ProgressSubscriber, whose only
 * override forwards the result bean to showProjectAllListData.
 */
package com.beldeno.gys.mvp.presenter.project;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.project.list.ProjectAllListRequestBean;
import com.beldeno.gys.bean.project.list.ProjectAllListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.ProjectAllListContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

public class ProjectAllListPresenter extends BasePresenter implements ProjectAllListContract.Presenter {
    Context mContext;
    ProjectAllListContract.View mView;
    ProjectModel mModel;

    public ProjectAllListPresenter(ProjectAllListContract.View mView) {
        this.mView = mView;
        // A Fragment view supplies its host activity, and it must be attached at this point. Any
        // non-Fragment view is cast to Activity.
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        // The ProjectModel is built once here, and every later request reuses it. mContext must
        // not be null, or this line throws.
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestProjectAllList(ProjectAllListRequestBean reqbean) {
        mModel.requestProjectAllList(reqbean)
                .compose(RxHttpResponseCompat.<ProjectAllListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ProjectAllListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectAllListResultBean response) {
                        ProjectAllListPresenter.this.mView.showProjectAllListData(response);
                    }
                });
    }
}
