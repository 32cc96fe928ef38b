/*
 * Posts a team communication entry through TeamInfoModel and shows the returned SimpleResultBean
 * on the view. The constructor picks a Context from the view, gets ApiService from HttpManager
 * with the application context, and creates the model. Each requestTeamCommunicationInsert call
 * then starts its own subscription on the model's observable.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamCommunicationInsertRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamDetailChatContract;
import com.beldeno.gys.mvp.model.TeamInfoModel;

/**
 * 团队详情-沟通接口
 */
public class TeamDetailChatPresenter implements TeamDetailChatContract.Presenter {
    TeamDetailChatContract.View mView;
    TeamInfoModel mModel;
    Context mContext;

    public TeamDetailChatPresenter(TeamDetailChatContract.View view) {
        this.mView = view;

        // A Fragment view supplies its activity and any other view is cast to Activity. The
        // presenter therefore has to be created while a fragment is attached, or the next line
        // fails on a null context.
        if (view instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) view;
        }
        ApiService apiService = HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class);
        mModel = new TeamInfoModel(apiService);
    }

    @Override
    public void requestTeamCommunicationInsert(TeamCommunicationInsertRequestBean bean) {
        // compatResult is applied before subscribing so that onNext receives SimpleResultBean
        // directly. mContext and mView are handed to ProgressSubscriber, which handles everything
        // except onNext.
        mModel.requestTeamCommunicationInsert(bean).compose(RxHttpResponseCompat.<SimpleResultBean>compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        // Each call subscribes again. Overlapping inserts therefore each deliver
                        // their result to this same view method, with nothing marking which call
                        // it came from.
                        mView.showTeamCommunicationInsertData(response);
                    }
                });
    }
}
