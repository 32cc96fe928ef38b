/*
 * Loads a team's detail and sends attention and attention-cancel requests through TeamInfoModel,
 * passing each response to the view. The constructor resolves a Context from the view, gets
 * ApiService from HttpManager with the application context, and builds the model that all three
 * request methods share. Each method composes the model's observable with compatResult for its own
 * result type and subscribes a ProgressSubscriber built from mContext and mView. Its onNext calls
 * the matching show method.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamDetailContract;
import com.beldeno.gys.mvp.model.TeamInfoModel;

/**
 * 团队详情
 */
public class TeamDetailPresenter implements TeamDetailContract.Presenter {

    /**
     * Set once in the constructor and shared by all three request methods. mContext is also the
     * context passed to every ProgressSubscriber.
     */
    TeamDetailContract.View mView;
    TeamInfoModel mModel;
    Context mContext;

    public TeamDetailPresenter(TeamDetailContract.View view) {
        this.mView = view;

        // The view must be a Fragment or an Activity. For a Fragment, getActivity returns null
        // until it is attached, so construction has to happen after attachment.
        if (view instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) view;
        }

        // Relies on mContext being set above. Only its application context is passed to
        // HttpManager.
        ApiService apiService = HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class);
        mModel = new TeamInfoModel(apiService);
    }

    @Override
    public void requestTeamDetail(TeamDetailRequestBean bean) {
        // The detail request delivers TeamDetailResultBean to showTeamDetailData. Error and
        // completion callbacks are not overridden, so ProgressSubscriber decides them.
        mModel.requestTeamDetail(bean).compose(RxHttpResponseCompat.<TeamDetailResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamDetailResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamDetailResultBean response) {
                        mView.showTeamDetailData(response);
                    }
                });
    }

    @Override
    public void requestTeamAttention(TeamAttentionRequestBean bean) {
        // The presenter keeps no attention state. The view learns the outcome only through
        // showTeamAttentionData, and nothing here orders this call against a cancel.
        mModel.requestTeamAttention(bean).compose(RxHttpResponseCompat.<TeamAttentionResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamAttentionResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamAttentionResultBean response) {
                        mView.showTeamAttentionData(response);
                    }
                });
    }

    @Override
    public void requestTeamAttentionCancel(TeamAttentionCancelRequestBean bean) {
        // The cancel follows the same chain with TeamAttentionCancelRequestBean and reports
        // through showTeamAttentionCancelData. Attention and cancel are separate subscriptions
        // that can be in flight together.
        mModel.requestTeamAttentionCancel(bean).compose(RxHttpResponseCompat.<TeamAttentionCancelResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamAttentionCancelResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamAttentionCancelResultBean response) {
                        mView.showTeamAttentionCancelData(response);
                    }
                });
    }
}
