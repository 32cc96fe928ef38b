/*
 * Adds, loads and updates a core team member's project experience through a TeamCoreMemberModel,
 * with one view callback per reply. The constructor gets a Context from the view and builds the
 * model on an ApiService that HttpManager creates from the application context. Each request is
 * composed with RxHttpResponseCompat.compatResult() and subscribed with a ProgressSubscriber built
 * from mContext and mView. That subscriber overrides only onNext, so error and completion handling
 * come from ProgressSubscriber. The three operations each have their own request and result bean
 * types.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberProjectExperienceAddResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberProjectExperienceQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberProjectExperienceUpdateResultBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberProjectExperienceAddRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberProjectExperienceQueryRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberProjectExperienceUpdateRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamCoreMemberProjectExperienceContract;
import com.beldeno.gys.mvp.model.TeamCoreMemberModel;

public class TeamCoreMemberProjectExperiencePresenter implements TeamCoreMemberProjectExperienceContract.Presenter {

    /**
     * The view, its context and the model are set once in the constructor and used by every
     * request method.
     */
    TeamCoreMemberProjectExperienceContract.View mView;
    Context mContext;
    TeamCoreMemberModel mModel;

    /**
     * Accepts an Activity or an attached Fragment; a detached Fragment gives a null context, and
     * the model construction then throws.
     */
    public TeamCoreMemberProjectExperiencePresenter(TeamCoreMemberProjectExperienceContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            this.mContext = ((Fragment) view).getActivity();
        } else {
            this.mContext = (Activity) view;
        }
        mModel = new TeamCoreMemberModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));

    }

    /**
     * Adding reports through showTeamCoreMemberProjectExperienceAddData, and no handle to the
     * request is kept.
     */
    @Override
    public void requestTeamCoreMemberProjectExperienceAdd(TeamCoreMemberProjectExperienceAddRequestBean param) {
        mModel.requestTeamCoreMemberProjectExperienceAdd(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberProjectExperienceAddResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberProjectExperienceAddResultBean responseBean) {
                        mView.showTeamCoreMemberProjectExperienceAddData(responseBean);
                    }
                });
    }

    /**
     * The query result has its own type, distinct from both request beans, so the view must
     * convert it before calling update.
     */
    @Override
    public void requestTeamCoreMemberProjectExperienceQuery(TeamCoreMemberProjectExperienceQueryRequestBean param) {
        mModel.requestTeamCoreMemberProjectExperienceQuery(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberProjectExperienceQueryResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberProjectExperienceQueryResultBean responseBean) {
                        mView.showTeamCoreMemberProjectExperienceQueryData(responseBean);
                    }
                });
    }


    /**
     * Update reports through a callback separate from add's, so the two outcomes reach the view on
     * different methods.
     */
    @Override
    public void requestTeamCoreMemberProjectExperienceUpdate(TeamCoreMemberProjectExperienceUpdateRequestBean param) {
        mModel.requestTeamCoreMemberProjectExperienceUpdate(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberProjectExperienceUpdateResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberProjectExperienceUpdateResultBean responseBean) {
                        mView.showTeamCoreMemberProjectExperienceUpdateData(responseBean);
                    }
                });
    }

}
