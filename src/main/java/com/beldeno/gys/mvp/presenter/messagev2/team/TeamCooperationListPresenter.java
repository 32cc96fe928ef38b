package com.beldeno.gys.mvp.presenter.messagev2.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.messagev2.team.TeamCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamCooperationListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.team.TeamCooperationListContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class TeamCooperationListPresenter implements TeamCooperationListContract.Presenter {

    Context mContext;
    TeamCooperationListContract.View mView;
    MessageModel mModel;

    public TeamCooperationListPresenter(TeamCooperationListContract.View view) {
        this.mView = view;
        // A Fragment view resolves to its host activity. Any other view must itself be an
        // Activity, or the cast fails.
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        // The HTTP client is looked up with the application context rather than the screen's. The
        // Fragment must already be attached, or the null from getActivity() is dereferenced here.
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestTeamCooperationList(TeamCooperationListRequestBean reqbean) {
        mModel.requestTeamCooperationList(reqbean)
                .compose(RxHttpResponseCompat.<TeamCooperationListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamCooperationListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCooperationListResultBean response) {
                        TeamCooperationListPresenter.this.mView.showTeamCooperationList(response);
                    }
                });
    }
}
