/*
 * Adds, queries and updates a team's device information through TeamInfoModel and shows each
 * result on the view. The constructor derives a Context from the view, uses its application
 * context to get ApiService from HttpManager, and builds the model that all three methods use.
 * Every method composes the model's observable with compatResult for its result type and
 * subscribes a ProgressSubscriber given mContext and mView. Its onNext forwards the bean to the
 * matching show method.
 */
package com.beldeno.gys.mvp.presenter.team;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.teaminfo.TeamDeviceAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDeviceQueryResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDeviceUpdateResultBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDeviceAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDeviceQueryRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDeviceUpdateRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.team.TeamDeviceContract;
import com.beldeno.gys.mvp.model.TeamInfoModel;

/**
 * 设备信息
 */
public class TeamDevicePresenter implements TeamDeviceContract.Presenter {
    /**
     * Assigned only in the constructor. The request methods read mModel to start calls and
     * mContext and mView to build subscribers.
     */
    TeamDeviceContract.View mView;
    TeamInfoModel mModel;
    Context mContext;

    public TeamDevicePresenter(TeamDeviceContract.View view) {
        this.mView = view;
        // A Fragment view supplies its activity and any other view is cast to Activity. A detached
        // fragment gives null here, and that fails on the next line.
        if (view instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) view;
        }
        // mContext must be set first because the application context is taken from it.
        ApiService apiService = HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class);
        mModel = new TeamInfoModel(apiService);
    }

    @Override
    public void requestTeamDeviceAdd(TeamDeviceAddRequestBean bean) {
        // Add delivers TeamDeviceAddResultBean to showTeamDeviceAddData. Only onNext is
        // overridden, so other callbacks come from ProgressSubscriber.
        mModel.requestTeamDeviceAdd(bean).compose(RxHttpResponseCompat.<TeamDeviceAddResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamDeviceAddResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamDeviceAddResultBean response) {
                        mView.showTeamDeviceAddData(response);
                    }
                });
    }

    @Override
    public void requestTeamDeviceQuery(TeamDeviceQueryRequestBean bean) {
        // The query produces TeamDeviceQueryResultBean for showTeamDeviceQueryData. It runs in its
        // own subscription, so it is not ordered against an add or update that is still pending.
        mModel.requestTeamDeviceQuery(bean).compose(RxHttpResponseCompat.<TeamDeviceQueryResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamDeviceQueryResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamDeviceQueryResultBean response) {
                        mView.showTeamDeviceQueryData(response);
                    }
                });
    }

    @Override
    public void requestTeamDeviceUpdate(TeamDeviceUpdateRequestBean bean) {
        // Update delivers TeamDeviceUpdateResultBean to showTeamDeviceUpdateData. The type
        // argument on compatResult must match the subscriber type.
        mModel.requestTeamDeviceUpdate(bean).compose(RxHttpResponseCompat.<TeamDeviceUpdateResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamDeviceUpdateResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamDeviceUpdateResultBean response) {
                        mView.showTeamDeviceUpdateData(response);
                    }
                });
    }
}
