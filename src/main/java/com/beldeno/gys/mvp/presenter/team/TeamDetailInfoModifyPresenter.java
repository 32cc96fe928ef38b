/*
 * Adds and updates a team's detail information through TeamInfoModel and reports each server
 * result to the view. The constructor resolves a Context from the view, gets ApiService from
 * HttpManager using the application context, and builds the model. The add and update methods use
 * mModel and mContext from that setup and follow the same chain. The model's observable passes
 * through compatResult and is consumed by a ProgressSubscriber whose onNext forwards the result
 * bean to the matching view method.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teaminfo.TeamDetailInfoAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDetailInfoUpdateResultBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDetailInfoAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDetailInfoQueryRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDetailInfoUpdateRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamDetailInfoModifyContract;
import com.beldeno.gys.mvp.model.TeamInfoModel;

/**
 * 团队详情信息-新增与修改
 */
public class TeamDetailInfoModifyPresenter implements TeamDetailInfoModifyContract.Presenter {
    /**
     * These fields are written only in the constructor. mContext holds the activity, which is
     * given to each ProgressSubscriber together with mView.
     */
    TeamDetailInfoModifyContract.View mView;
    TeamInfoModel mModel;
    Context mContext;

    public TeamDetailInfoModifyPresenter(TeamDetailInfoModifyContract.View view) {
        this.mView = view;
        // A Fragment yields getActivity() and any other view is cast to Activity. A view that is
        // neither throws ClassCastException here.
        if (view instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) view;
        }
        ApiService apiService = HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class);
        mModel = new TeamInfoModel(apiService);
    }

    @Override
    public void requestTeamDetailInfoAdd(TeamDetailInfoAddRequestBean bean) {
        // The type given to compatResult must equal the ProgressSubscriber type, because the
        // composed stream is what the subscriber consumes. Here onNext gets
        // TeamDetailInfoAddResultBean and hands it to showTeamDetailInfoAddData.
        mModel.requestTeamDetailInfoAdd(bean).compose(RxHttpResponseCompat.<TeamDetailInfoAddResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamDetailInfoAddResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamDetailInfoAddResultBean response) {
                        mView.showTeamDetailInfoAddData(response);
                    }
                });
    }

    @Override
    public void requestTeamDetailInfoQuery(TeamDetailInfoQueryRequestBean bean) {

    }

    @Override
    public void requestTeamDetailInfoUpdate(TeamDetailInfoUpdateRequestBean bean) {
        // Update mirrors add but delivers TeamDetailInfoUpdateResultBean to
        // showTeamDetailInfoUpdateData. Each call opens a separate subscription.
        mModel.requestTeamDetailInfoUpdate(bean).compose(RxHttpResponseCompat.<TeamDetailInfoUpdateResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamDetailInfoUpdateResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamDetailInfoUpdateResultBean response) {
                        mView.showTeamDetailInfoUpdateData(response);
                    }
                });
    }
}
