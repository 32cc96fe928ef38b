/*
 * Sends a team core member query through TeamCoreMemberModel and passes the result to the view.
 * The constructor takes a Context from the view, uses its application context to get an ApiService
 * from HttpManager, and wraps that in the model. requestTeamCoreMemberQuery then pipes the model's
 * observable through RxHttpResponseCompat.compatResult and subscribes a ProgressSubscriber built
 * from the same context and view.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberQueryRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamCoreMemberQueryContract;
import com.beldeno.gys.mvp.model.TeamCoreMemberModel;

/**
 * 团队核心成员查询
 */
public class TeamCoreMemberQueryPresenter implements TeamCoreMemberQueryContract.Presenter {
    TeamCoreMemberQueryContract.View mView;
    TeamCoreMemberModel mModel;
    Context mContext;

    public TeamCoreMemberQueryPresenter(TeamCoreMemberQueryContract.View view) {
        this.mView = view;

        // The view must be a Fragment or an Activity. A Fragment gives its host activity, and any
        // other view is cast to Activity, which throws ClassCastException if it is not one.
        if (view instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) view;
        }
        // mContext must be set before this line. A Fragment that is not yet attached returns null
        // from getActivity, and then this call throws NullPointerException.
        ApiService apiService = HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class);
        mModel = new TeamCoreMemberModel(apiService);
    }

    @Override
    public void requestTeamCoreMemberQuery(TeamCoreMemberQueryRequestBean bean) {
        // The type argument on compatResult matches the ProgressSubscriber type, so the subscriber
        // receives TeamCoreMemberQueryResultBean values. Only onNext is overridden; every other
        // callback is left to ProgressSubscriber.
        mModel.requestTeamCoreMemberQuery(bean).compose(RxHttpResponseCompat.<TeamCoreMemberQueryResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamCoreMemberQueryResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamCoreMemberQueryResultBean response) {
                        mView.showTeamCoreMemberQueryData(response);
                    }
                });
    }
}
