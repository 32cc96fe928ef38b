/*
 * Loads the detail of one team requirement through TeamInfoModel and shows it on the view. The
 * constructor resolves a Context from the view, gets ApiService from HttpManager using the
 * application context, and builds the model. requestTeamRequireDetail composes the model's
 * observable with compatResult and subscribes a ProgressSubscriber whose onNext hands the result
 * to the view.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailRequestBean;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamRequireDetailContract;
import com.beldeno.gys.mvp.model.TeamInfoModel;
import com.beldeno.gys.mvp.presenter.base.BasePresenter;

/**
 * 团队需求-需求详情
 */
public class TeamRequireDetailPresenter extends BasePresenter implements TeamRequireDetailContract.Presenter {
    /**
     * These fields are declared here, not taken from BasePresenter, and are set only in the
     * constructor. mContext and mView are what each ProgressSubscriber receives.
     */
    TeamRequireDetailContract.View mView;
    TeamInfoModel mModel;
    Context mContext;

    public TeamRequireDetailPresenter(TeamRequireDetailContract.View view) {
        this.mView = view;

        // The view must be a Fragment or an Activity. A detached fragment returns null from
        // getActivity, and a view that is neither throws ClassCastException on the cast.
        if (view instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) view;
        }
        ApiService apiService = HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class);
        mModel = new TeamInfoModel(apiService);
    }

    @Override
    public void requestTeamRequireDetail(TeamRequireDetailRequestBean bean) {
        // The type argument on compatResult matches the subscriber, so onNext receives
        // TeamRequireDetailResultBean and forwards it to showTeamRequireDetailData. Each call
        // starts a new subscription.
        mModel.requestTeamRequireDetail(bean).compose(RxHttpResponseCompat.<TeamRequireDetailResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamRequireDetailResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamRequireDetailResultBean response) {
                        mView.showTeamRequireDetailData(response);
                    }
                });
    }
}
