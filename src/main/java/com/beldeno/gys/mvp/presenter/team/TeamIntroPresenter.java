/*
 * Queries a team's introduction information through TeamInfoModel and shows the result on the
 * view. The constructor resolves a Context from the view, gets ApiService from HttpManager with
 * the application context, and builds the model. requestTeamDetailInfoQuery composes the model's
 * observable with compatResult and subscribes a ProgressSubscriber whose onNext passes the result
 * to the view.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroRequestBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamIntroContract;
import com.beldeno.gys.mvp.model.TeamInfoModel;

/**
 * 团队详情-介绍信息查询
 */
public class TeamIntroPresenter implements TeamIntroContract.Presenter {
    TeamIntroContract.View mView;
    TeamInfoModel mModel;
    Context mContext;

    public TeamIntroPresenter(TeamIntroContract.View view) {
        this.mView = view;

        // A Fragment yields its activity and any other view is cast to Activity. The presenter
        // must be created while a fragment is attached, or the application-context lookup gets a
        // null context.
        if (view instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) view;
        }
        ApiService apiService = HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class);
        mModel = new TeamInfoModel(apiService);
    }

    @Override
    public void requestTeamDetailInfoQuery(TeamIntroRequestBean bean) {
        // The intro query goes through the model's requestTeamDetailInfoQuery and yields
        // TeamIntroResultBean, which reaches the view via showTeamDetailInfoQueryData. Everything
        // other than onNext is left to ProgressSubscriber.
        mModel.requestTeamDetailInfoQuery(bean).compose(RxHttpResponseCompat.<TeamIntroResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamIntroResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamIntroResultBean response) {
                        mView.showTeamDetailInfoQueryData(response);
                    }
                });
    }
}
