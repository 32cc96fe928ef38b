/*
 * Loads the team communication list and passes it back to the screen that owns this presenter. The
 * constructor gets a Context from the view and builds a MessageModel on the ApiService made by the
 * shared HttpManager. requestTeamCommunicationList sends the model's request through
 * RxHttpResponseCompat.compatResult() and subscribes a ProgressSubscriber. Only onNext is
 * overridden, so the result goes to the view and every other callback is left to
 * ProgressSubscriber, which gets the same context and view.
 */
package com.beldeno.gys.mvp.presenter.messagev2.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.messagev2.team.TeamCommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamCommunicationListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.team.TeamCommunicationListContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class TeamCommunicationListPresenter implements TeamCommunicationListContract.Presenter {

    Context mContext;
    TeamCommunicationListContract.View mView;
    MessageModel mModel;

    public TeamCommunicationListPresenter(TeamCommunicationListContract.View view) {
        this.mView = view;
        // The view has to be a Fragment or an Activity. A Fragment gives its host activity, and
        // anything else is cast to Activity, which throws ClassCastException.
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        // A Fragment view has to be attached at construction: getActivity() returns null
        // otherwise, and this line dereferences the context.
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestTeamCommunicationList(TeamCommunicationListRequestBean reqbean) {
        mModel.requestTeamCommunicationList(reqbean)
                .compose(RxHttpResponseCompat.<TeamCommunicationListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamCommunicationListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCommunicationListResultBean response) {
                        TeamCommunicationListPresenter.this.mView.showTeamCommunicationList(response);
                    }
                });
    }
}
