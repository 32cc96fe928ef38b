/*
 * Manages a screen listing the teams the user follows, with one call to load the list and one to
 * cancel following a team. Both requests share the context, view and MessageModel set up in the
 * constructor. Each goes model call, then compatResult(), then a ProgressSubscriber whose onNext
 * calls its own view method. The two calls are independent: nothing here orders them or refreshes
 * the list after a cancel, so the view has to ask again if it wants fresh data.
 */
package com.beldeno.gys.mvp.presenter.messagev2.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.messagev2.team.TeamMyAttentionListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamMyAttentionListResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.team.TeamMyAttentionListContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class TeamMyAttentionListPresenter implements TeamMyAttentionListContract.Presenter {

    Context mContext;
    TeamMyAttentionListContract.View mView;
    MessageModel mModel;

    public TeamMyAttentionListPresenter(TeamMyAttentionListContract.View view) {
        this.mView = view;
        // The view must be a Fragment attached to an activity, or an Activity itself. Any other
        // type fails the cast in the else branch.
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        // The MessageModel is created once, and every request this presenter issues reuses it.
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestTeamMyAttentionList(TeamMyAttentionListRequestBean reqbean) {
        mModel.requestTeamMyAttentionList(reqbean)
                .compose(RxHttpResponseCompat.<TeamMyAttentionListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamMyAttentionListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamMyAttentionListResultBean response) {
                        TeamMyAttentionListPresenter.this.mView.showTeamMyAttentionList(response);
                    }
                });
    }

    @Override
    public void requestTeamAttentionCancel(TeamAttentionCancelRequestBean reqbean) {
        // The cancel result is delivered only through showTeamAttentionCancelData, separately from
        // the list callback, so the view decides what to do with the list afterward.
        mModel.requestTeamAttentionCancel(reqbean)
                .compose(RxHttpResponseCompat.<TeamAttentionCancelResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamAttentionCancelResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamAttentionCancelResultBean response) {
                        TeamMyAttentionListPresenter.this.mView.showTeamAttentionCancelData(response);
                    }
                });
    }
}
