/*
 * Adds, deletes, loads and updates core team members, sending each request through a
 * TeamCoreMemberModel and returning each reply to the view. The constructor gets a Context from
 * the view, as an Activity or a Fragment's host, and builds the model on an ApiService from
 * HttpManager. Each method composes the model's result with RxHttpResponseCompat.compatResult()
 * and subscribes a ProgressSubscriber built from mContext and mView, overriding only onNext. Every
 * operation has distinct request and result types and a distinct show callback. The education and
 * project experience presenters use the same model class, but each builds its own instance.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberAddResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberDeleteResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberUpdateResultBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberAddRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberDeleteRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberQueryRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberUpdateRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamCoreMemberContract;
import com.beldeno.gys.mvp.model.TeamCoreMemberModel;

public class TeamCoreMemberPresenter implements TeamCoreMemberContract.Presenter {

    /**
     * All set once in the constructor; mView receives results and is also given to each
     * ProgressSubscriber.
     */
    TeamCoreMemberContract.View mView;
    Context mContext;
    TeamCoreMemberModel mModel;

    /**
     * The view must be an Activity or an attached Fragment; otherwise the Activity cast or the
     * getApplicationContext call throws.
     */
    public TeamCoreMemberPresenter(TeamCoreMemberContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            this.mContext = ((Fragment) view).getActivity();
        } else {
            this.mContext = (Activity) view;
        }
        mModel = new TeamCoreMemberModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));

    }


    /**
     * Adding reports through showTeamCoreMemberAddData; no subscription is kept, so the result
     * reaches mView whenever it arrives.
     */
    @Override
    public void requestTeamCoreMemberAdd(TeamCoreMemberAddRequestBean param) {
        mModel.requestTeamCoreMemberAdd(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberAddResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberAddResultBean responseBean) {
                        mView.showTeamCoreMemberAddData(responseBean);
                    }
                });
    }

    /**
     * Deletion is sent as soon as it is called; any confirmation step belongs to the caller,
     * because this presenter passes the request straight to the model.
     */
    @Override
    public void requestTeamCoreMemberDelete(TeamCoreMemberDeleteRequestBean param) {
        mModel.requestTeamCoreMemberDelete(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberDeleteResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberDeleteResultBean responseBean) {
                        mView.showTeamCoreMemberDeleteData(responseBean);
                    }
                });
    }

    /**
     * Loading returns TeamCoreMemberQueryResultBean, a type separate from the update request bean,
     * so the view must build an update from it.
     */
    @Override
    public void requestTeamCoreMemberQuery(TeamCoreMemberQueryRequestBean param) {
        mModel.requestTeamCoreMemberQuery(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberQueryResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberQueryResultBean responseBean) {
                        mView.showTeamCoreMemberQueryData(responseBean);
                    }
                });
    }

    /**
     * Update has its own callback, so its outcome is reported apart from add and delete.
     */
    @Override
    public void requestTeamCoreMemberUpdate(TeamCoreMemberUpdateRequestBean param) {
        mModel.requestTeamCoreMemberUpdate(param).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberUpdateResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberUpdateResultBean responseBean) {
                        mView.showTeamCoreMemberUpdateData(responseBean);
                    }
                });
    }

}
