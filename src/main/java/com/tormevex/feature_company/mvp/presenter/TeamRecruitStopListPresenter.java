/*
 * Manages a list of teams whose recruitment has stopped: it fetches that list, restarts a team and
 * deletes a team through TeamManageModel. Each result goes to its own view method. The constructor
 * takes the activity from the view and builds the model over a CompanyApiService from HttpManager.
 * The three methods share only that model, the context and the view. Neither restart nor delete
 * reloads the list in this class.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamDeleteRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamDeleteResultBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamRestartRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamRestartResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopListResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.TeamRecruitStopListContract;
import com.tormevex.feature_company.mvp.model.TeamManageModel;
import com.tormevex.lib_gys.http.HttpManager;

public class TeamRecruitStopListPresenter implements TeamRecruitStopListContract.Presenter {

    TeamRecruitStopListContract.View mView;
    Context mContext;
    TeamManageModel mModel;

    /**
     * The view must be an attached Fragment or an Activity. Any other type fails the cast, and a
     * detached fragment yields a null context that fails on the model line.
     */
    public TeamRecruitStopListPresenter(TeamRecruitStopListContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            this.mContext = ((Fragment) view).getActivity();
        } else {
            this.mContext = (Activity) view;
        }
        this.mModel = new TeamManageModel(HttpManager.getInstance(this.mContext.getApplicationContext()).create(CompanyApiService.class));
    }


    @Override
    public void requestTeamRecruitStopList(TeamRecruitStopListRequestBean requestBean) {
        // The list request goes through the model's requestTeamRecruitStop, with the result typed
        // as TeamRecruitStopListResultBean.
        this.mModel.requestTeamRecruitStop(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamRecruitStopListResultBean>(mContext, mView) {
                               @Override
                               public void onNext(TeamRecruitStopListResultBean response) {
                                   TeamRecruitStopListPresenter.this.mView.showTeamRecruitStopList(response);
                               }
                           }
                );
    }


    @Override
    public void requestLookTeamRestart(LookTeamRestartRequestBean requestBean) {
        // Each ProgressSubscriber gets mContext and mView. Only onNext is overridden, so the view
        // is called only when a result is delivered.
        this.mModel.requestLookTeamRestart(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<LookTeamRestartResultBean>(mContext, mView) {
                               @Override
                               public void onNext(LookTeamRestartResultBean response) {
                                   TeamRecruitStopListPresenter.this.mView.showLookTeamRestartData(response);
                               }
                           }
                );
    }


    @Override
    public void requestLookTeamDelete(LookTeamDeleteRequestBean requestBean) {
        // Delete follows the same pattern as restart, differing only in the model method, the
        // result type and the view callback.
        this.mModel.requestLookTeamDelete(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<LookTeamDeleteResultBean>(mContext, mView) {
                               @Override
                               public void onNext(LookTeamDeleteResultBean response) {
                                   TeamRecruitStopListPresenter.this.mView.showLookTeamDeletetData(response);
                               }
                           }
                );
    }


}
