/*
 * Requests the list of projects attached to a team cooperation and shows it on the view. The
 * constructor turns the view into a Context and wires a MessageModel to the ApiService from
 * HttpManager. The single request method chains the model call, the compatResult() transformer and
 * a ProgressSubscriber. The view's showTeamCooperationProjectList is reached only through onNext.
 */
package com.beldeno.gys.mvp.presenter.messagev2.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.messagev2.cooperation.TeamCooperationProjectListRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.TeamCooperationProjectListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.team.TeamCooperationProjectListContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class TeamCooperationProjectListPresenter implements TeamCooperationProjectListContract.Presenter {

    Context mContext;
    TeamCooperationProjectListContract.View mView;
    MessageModel mModel;

    public TeamCooperationProjectListPresenter(TeamCooperationProjectListContract.View view) {
        this.mView = view;
        // Either branch must produce a usable Context. A detached Fragment gives null, and a view
        // that is neither a Fragment nor an Activity throws at the cast.
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        // This depends on mContext being non-null, which is why the view has to be attached or be
        // an Activity when constructed.
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestTeamCooperationProjectList(TeamCooperationProjectListRequestBean reqbean) {
        mModel.requestTeamCooperationProjectList(reqbean)
                .compose(RxHttpResponseCompat.<TeamCooperationProjectListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamCooperationProjectListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCooperationProjectListResultBean response) {
                        TeamCooperationProjectListPresenter.this.mView.showTeamCooperationProjectList(response);
                    }
                });
    }
}
