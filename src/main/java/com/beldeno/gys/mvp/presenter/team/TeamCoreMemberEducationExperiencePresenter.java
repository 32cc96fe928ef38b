/*
 * Adds, loads and updates a core team member's education history through TeamCoreMemberModel, and
 * each call ends in one view callback. The constructor gets a Context from the view and builds the
 * model on an ApiService created by HttpManager with the application context. Every request is
 * composed with RxHttpResponseCompat.compatResult() and subscribed with a ProgressSubscriber built
 * from mContext and mView. That subscriber overrides only onNext, so failures follow whatever
 * ProgressSubscriber defines. Each of the three operations has its own request and result bean
 * types.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberEducationExperienceAddResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberEducationExperienceQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberEducationExperienceUpdateResultBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberEducationExperienceAddRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberEducationExperienceQueryRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberEducationExperienceUpdateRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamCoreMemberEducationExperienceContract;
import com.beldeno.gys.mvp.model.TeamCoreMemberModel;

public class TeamCoreMemberEducationExperiencePresenter implements TeamCoreMemberEducationExperienceContract.Presenter {

    /**
     * The view, its context and the model are set once in the constructor and shared by all three
     * request methods.
     */
    TeamCoreMemberEducationExperienceContract.View mView;
    Context mContext;
    TeamCoreMemberModel mModel;

    /**
     * An Activity works directly; a Fragment must already be attached, because a null
     * getActivity() makes the model construction throw.
     */
    public TeamCoreMemberEducationExperiencePresenter(TeamCoreMemberEducationExperienceContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            this.mContext = ((Fragment) view).getActivity();
        } else {
            this.mContext = (Activity) view;
        }
        mModel = new TeamCoreMemberModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));

    }

    /**
     * Adding reports through showTeamCoreMemberEducationExperienceAddData; the subscription is not
     * kept, so the request cannot be cancelled from here.
     */
    @Override
    public void requestTeamCoreMemberEducationExperienceAdd(TeamCoreMemberEducationExperienceAddRequestBean param) {
        mModel.requestTeamCoreMemberEducationExperienceAdd(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberEducationExperienceAddResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberEducationExperienceAddResultBean responseBean) {
                        mView.showTeamCoreMemberEducationExperienceAddData(responseBean);
                    }
                });
    }

    /**
     * The query result type differs from both request types, so the view must map it before
     * sending an update.
     */
    @Override
    public void requestTeamCoreMemberEducationExperienceQuery(TeamCoreMemberEducationExperienceQueryRequestBean param) {
        mModel.requestTeamCoreMemberEducationExperienceQuery(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberEducationExperienceQueryResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberEducationExperienceQueryResultBean responseBean) {
                        mView.showTeamCoreMemberEducationExperienceQueryData(responseBean);
                    }
                });
    }


    /**
     * Update reports through its own callback, separate from add, so the view can tell the two
     * outcomes apart.
     */
    @Override
    public void requestTeamCoreMemberEducationExperienceUpdate(TeamCoreMemberEducationExperienceUpdateRequestBean param) {
        mModel.requestTeamCoreMemberEducationExperienceUpdate(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberEducationExperienceUpdateResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberEducationExperienceUpdateResultBean responseBean) {
                        mView.showTeamCoreMemberEducationExperienceUpdateData(responseBean);
                    }
                });
    }

}
