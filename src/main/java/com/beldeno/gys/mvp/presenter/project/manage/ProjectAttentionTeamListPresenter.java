/*
 * Fetches the list of followed teams for one screen. The view passes in a request bean, and the
 * presenter forwards it to a ProjectModel built over the ApiService that HttpManager creates. The
 * result bean goes back through showProjectAttentionTeamListData. The view also supplies the
 * Context, so it must be able to provide one when the presenter is built.
 */
package com.beldeno.gys.mvp.presenter.project.manage;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.project.manage.ProjectAttentionTeamListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectAttentionTeamListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.project.manage.ProjectAttentionTeamListContract;
import com.beldeno.gys.mvp.model.ProjectModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

/**
 * 关注的团队列表 p层
 */
public class ProjectAttentionTeamListPresenter extends BasePresenter
                                             implements ProjectAttentionTeamListContract.Presenter {

    ProjectAttentionTeamListContract.View mView;
    Context mContext;
    ProjectModel mModel;

    /**
     * A Fragment view must already be attached, because getActivity() returns null otherwise and
     * mContext.getApplicationContext() below then throws. A view that is neither a Fragment nor an
     * Activity fails the cast.
     */
    public ProjectAttentionTeamListPresenter(ProjectAttentionTeamListContract.View view) {
        mView = view;
        if (mView instanceof Fragment)
            mContext = ((Fragment) mView).getActivity();
        else
            mContext = (Activity) mView;
        mModel = new ProjectModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestProjectAttentionTeamList(ProjectAttentionTeamListRequestBean bean) {
        // Nothing is sent until subscribe. The compose step makes the stream emit the result bean,
        // and only onNext is overridden, so every other callback keeps ProgressSubscriber's
        // behaviour.
        mModel.requestProjectAttentionTeamList(bean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectAttentionTeamListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectAttentionTeamListResultBean response) {
                        mView.showProjectAttentionTeamListData(response);
                    }
                });
    }
}
