/*
 * Loads the list of teams the user has joined and delivers it to the view. The constructor
 * resolves a Context from the view and wraps the ApiService from the HttpManager singleton in a
 * TeamInfoModel. Each requestTeamMyList call subscribes a ProgressSubscriber built with that
 * Context and view, and its onNext passes the result straight to showTeamMyListData.
 */
package com.beldeno.gys.mvp.presenter.team.lookteam;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListRequestBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.lookteam.TeamMyListContract;
import com.beldeno.gys.mvp.model.TeamInfoModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

public class TeamMyListPresenter extends BasePresenter implements TeamMyListContract.Presenter{


    TeamMyListContract.View mView;
    TeamInfoModel mModel;
    Context mContext;

    public TeamMyListPresenter(TeamMyListContract.View view) {
        this.mView = view;
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        mModel = new TeamInfoModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    /**
     * 我加入的班组接口
     * @param request
     */
    @Override
    public void requestTeamMyList(TeamMyListRequestBean request) {
        mModel.requestTeamMyList(request)
                .compose(RxHttpResponseCompat.<TeamMyListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamMyListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamMyListResultBean teamMyListResultBean) {
                        mView.showTeamMyListData(teamMyListResultBean);
                    }
                });
    }
}
