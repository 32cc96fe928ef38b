/*
 * Drives the team basic information form: it adds a record, loads it, updates it and submits it
 * for audit, each as one server request whose result goes to the view. Requests go through a
 * TeamInfoModel built on an ApiService from HttpManager, are composed with
 * RxHttpResponseCompat.compatResult(), and are subscribed with a ProgressSubscriber given mContext
 * and mView. The subscriber overrides only onNext, so failures take ProgressSubscriber's own path.
 * Unlike the project presenters, this class does not extend BasePresenter.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoSubmitAuditResultBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoQueryRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoSubmitAuditRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamBasicInfoContract;
import com.beldeno.gys.mvp.model.TeamInfoModel;

public class TeamBasicInfoPresenter implements TeamBasicInfoContract.Presenter {

    TeamBasicInfoContract.View mView;
    Context mContext;
    TeamInfoModel mModel;

    /**
     * The view must be an Activity or a Fragment attached to one; a detached Fragment gives a null
     * context and getApplicationContext then throws.
     */
    public TeamBasicInfoPresenter(TeamBasicInfoContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            this.mContext = ((Fragment) view).getActivity();
        } else {
            this.mContext = (Activity) view;
        }
        mModel = new TeamInfoModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));

    }

    @Override
    public void requestTeamBasicInfoAdd(TeamBasicInfoAddRequestBean param) {
        mModel.requestTeamBasicInfoAdd(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamBasicInfoAddResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamBasicInfoAddResultBean responseBean) {
                        mView.showTeamBasicInfoAddData(responseBean);
                    }
                });
    }

    /**
     * The query result is typed as TeamBasicInfoAddRequestBean, the type
     * requestTeamBasicInfoUpdate accepts, so a loaded record can be edited and sent back unchanged
     * in shape.
     */
    @Override
    public void requestTeamBasicInfoQuery(TeamBasicInfoQueryRequestBean param) {
        mModel.requestTeamBasicInfoQuery(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamBasicInfoAddRequestBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamBasicInfoAddRequestBean responseBean) {
                        mView.showTeamBasicInfoQueryData(responseBean);
                    }
                });
    }

    /**
     * Update answers with TeamBasicInfoAddResultBean, the same result type as add, but reports
     * through showTeamBasicInfoUpdateData.
     */
    @Override
    public void requestTeamBasicInfoUpdate(TeamBasicInfoAddRequestBean param) {
        mModel.requestTeamBasicInfoUpdate(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamBasicInfoAddResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamBasicInfoAddResultBean responseBean) {
                        mView.showTeamBasicInfoUpdateData(responseBean);
                    }
                });
    }

    /**
     * Submitting for audit has its own request and result types, and nothing here checks that a
     * record was added or loaded first, so that ordering is left to the caller and the server.
     */
    @Override
    public void requestTeamBasicInfoSubmitAudit(TeamBasicInfoSubmitAuditRequestBean param) {
        mModel.requestTeamBasicInfoSubmitAudit(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamBasicInfoSubmitAuditResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamBasicInfoSubmitAuditResultBean responseBean) {
                        mView.showTeamBasicInfoSubmitAuditData(responseBean);
                    }
                });
    }
}
