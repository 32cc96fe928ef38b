/*
 * Serves a list of teams that are currently recruiting: it fetches that list and publishes a team,
 * both through TeamManageModel. Each result goes to its own view method. The constructor takes the
 * activity from the view, either a Fragment's host or the Activity itself, and builds the model
 * over a CompanyApiService from HttpManager. Publishing does not refetch the list in this class.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamPublishRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamPublishResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitingListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitingListResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.TeamRecruitingListContract;
import com.tormevex.feature_company.mvp.model.TeamManageModel;
import com.tormevex.lib_gys.http.HttpManager;

public class TeamRecruitingListPresenter implements TeamRecruitingListContract.Presenter {

    TeamRecruitingListContract.View mView;
    Context mContext;
    TeamManageModel mModel;

    public TeamRecruitingListPresenter(TeamRecruitingListContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            // The fragment must be attached when the presenter is built; otherwise getActivity()
            // returns null and the model setup throws.
            this.mContext = ((Fragment) view).getActivity();
        } else {
            this.mContext = (Activity) view;
        }
        // The application context goes to HttpManager, while mContext, the activity, goes to each
        // subscriber.
        this.mModel = new TeamManageModel(HttpManager.getInstance(this.mContext.getApplicationContext()).create(CompanyApiService.class));
    }


    @Override
    public void requestTeamRecruitingList(TeamRecruitingListRequestBean requestBean) {
        // The list comes from the model's requestTeamRecruiting, and compatResult() is applied
        // before subscribing.
        this.mModel.requestTeamRecruiting(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamRecruitingListResultBean>(mContext, mView) {
                               @Override
                               public void onNext(TeamRecruitingListResultBean response) {
                                   TeamRecruitingListPresenter.this.mView.showTeamRecruitingList(response);
                               }
                           }
                );
    }

    @Override
    public void requestLookTeamPublish(LookTeamPublishRequestBean requestBean) {
        // Only an emitted result reaches the view, through showLookTeamPublishData; failures stay
        // with ProgressSubscriber.
        this.mModel.requestLookTeamPublish(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<LookTeamPublishResultBean>(mContext, mView) {
                               @Override
                               public void onNext(LookTeamPublishResultBean response) {
                                   TeamRecruitingListPresenter.this.mView.showLookTeamPublishData(response);
                               }
                           }
                );
    }
}
