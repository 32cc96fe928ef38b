/*
 * Adds and edits one team entry of a project, a ProjectInfoBean.WorkInfoListVosBean, and passes
 * the server reply to the view. The constructor gets a Context from the view and builds a
 * ProjectModel on an ApiService from HttpManager. Each method calls the matching model request,
 * composes it with RxHttpResponseCompat.compatResult(), and subscribes a ProgressSubscriber that
 * overrides only onNext to call one show method.
 */
package com.beldeno.gys.mvp.presenter.project.manage.detail;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.manage.detail.ProjectTeamDetailContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

public class ProjectTeamDetailPresenter extends BasePresenter implements ProjectTeamDetailContract.Presenter {

    ProjectTeamDetailContract.View mView;
    Context mContext;
    ProjectModel mModel;

    /**
     * Requires an Activity, or a Fragment attached to one; otherwise the cast or the
     * getApplicationContext call throws.
     */
    public ProjectTeamDetailPresenter(ProjectTeamDetailContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            this.mContext = ((Fragment) view).getActivity();
        } else {
            this.mContext = (Activity) view;
        }
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));

    }

    /**
     * Insert and update send the same bean type but report through separate callbacks,
     * showProjectInfoTeamInsertData and showProjectInfoTeamUpdateData.
     */
    @Override
    public void requestProjectInfoTeamInsert(ProjectInfoBean.WorkInfoListVosBean param) {
        mModel.requestProjectInfoTeamInsert(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean responseBean) {
                        mView.showProjectInfoTeamInsertData(responseBean);
                    }
                });
    }

    /**
     * No subscription is kept, so an update issued right after an insert runs alongside it, and
     * nothing here orders the two replies.
     */
    @Override
    public void requestProjectInfoTeamUpdate(ProjectInfoBean.WorkInfoListVosBean param) {
        mModel.requestProjectInfoTeamUpdate(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean responseBean) {
                        mView.showProjectInfoTeamUpdateData(responseBean);
                    }
                });
    }

}
