/*
 * Drives a stop-recruitment feedback screen: it loads the list of all teams and sends a request to
 * stop a team's recruitment, both through TeamManageModel. Each result goes to its own view
 * callback. The constructor takes the context from the view and builds the model over a
 * CompanyApiService from HttpManager. The two calls share no state beyond the view, context and
 * model, so either may be made first.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.teammanage.list.AllTeamListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.AllTeamListResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.StopRecruitFeedbackContract;
import com.tormevex.feature_company.mvp.model.TeamManageModel;
import com.tormevex.lib_gys.http.HttpManager;

public class StopRecruitFeedbackPresenter implements StopRecruitFeedbackContract.Presenter {

    StopRecruitFeedbackContract.View mView;
    Context mContext;
    /**
     * The same model class the team list presenters use; this presenter builds its own instance.
     */
    TeamManageModel mModel;

    public StopRecruitFeedbackPresenter(StopRecruitFeedbackContract.View view) {
        this.mView = view;
        // A Fragment view supplies its host activity. It must be attached, since a null activity
        // would fail on the model setup below.
        if (view instanceof Fragment) {
            this.mContext = ((Fragment) view).getActivity();
        } else {
            this.mContext = (Activity) view;
        }
        this.mModel = new TeamManageModel(HttpManager.getInstance(this.mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    @Override
    public void requestTeamRecruitStop(TeamRecruitStopRequestBean requestBean) {
        this.mModel.requestTeamRecruitStop(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamRecruitStopResultBean>(mContext, mView) {
                               @Override
                               public void onNext(TeamRecruitStopResultBean response) {
                                   StopRecruitFeedbackPresenter.this.mView.showTeamRecruitStopData(response);
                               }
                           }
                );
    }

    @Override
    public void requestAllTeamList(AllTeamListRequestBean requestBean) {
        // Results reach the view only through showTeamList. Failures are left to
        // ProgressSubscriber, since onError is not overridden.
        this.mModel.requestAllTeamList(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<AllTeamListResultBean>(mContext, mView) {
                               @Override
                               public void onNext(AllTeamListResultBean response) {
                                   StopRecruitFeedbackPresenter.this.mView.showTeamList(response);
                               }
                           }
                );
    }
}
