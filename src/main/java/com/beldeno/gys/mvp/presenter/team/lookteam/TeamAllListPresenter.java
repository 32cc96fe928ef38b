/*
 * Fetches the full team list for a view and hands the parsed result back to it. The constructor
 * derives a Context from the view and builds a TeamInfoModel around the ApiService from the shared
 * HttpManager. requestTeamAllList then runs the model's call through
 * RxHttpResponseCompat.compatResult and subscribes a ProgressSubscriber, whose onNext forwards
 * each TeamAllListResultBean to showTeamAllListData.
 */
package com.beldeno.gys.mvp.presenter.team.lookteam;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListRequestBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.lookteam.TeamAllListContract;
import com.beldeno.gys.mvp.model.TeamInfoModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

public class TeamAllListPresenter extends BasePresenter implements TeamAllListContract.Presenter {

    TeamAllListContract.View mView;
    TeamInfoModel mModel;
    Context mContext;

    /**
     * The view must be either a Fragment already attached to an Activity or an Activity itself. A
     * detached Fragment gives a null Context, which fails at getApplicationContext, and any other
     * view type fails the cast.
     */
    public TeamAllListPresenter(TeamAllListContract.View view) {
        this.mView = view;
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        mModel = new TeamInfoModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    /**
     * 所有班组接口
     * @param request
     */
    @Override
    public void requestTeamAllList(TeamAllListRequestBean request) {
        mModel.requestTeamAllList(request)
                .compose(RxHttpResponseCompat.<TeamAllListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamAllListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamAllListResultBean teamAllListResultBean) {
                        mView.showTeamAllListData(teamAllListResultBean);
                    }
                });
    }
}
