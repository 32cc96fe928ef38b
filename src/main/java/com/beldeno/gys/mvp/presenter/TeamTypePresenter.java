/*
 * Loads team type data through TypeModel and shows it on the view. The request is adapted by
 * compatResult and subscribed with a ProgressSubscriber that shares this presenter's context and
 * view, and its only overridden callback, onNext, forwards the result.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.type.TeamTypeRequestBean;
import com.beldeno.gys.bean.type.TeamTypeResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.TeamTypeContract;
import com.beldeno.gys.mvp.model.TypeModel;

public class TeamTypePresenter implements TeamTypeContract.Presenter {

    Context mContext;

    TeamTypeContract.View mView;

    TypeModel mModel;

    public TeamTypePresenter(TeamTypeContract.View view) {
        mView = view;
        // Requires an attached Fragment or an Activity. Otherwise getActivity() yields null or the
        // cast throws, before the model exists.
        if (mView instanceof Fragment) mContext = ((Fragment) mView).getActivity();
        else mContext = (Activity) mView;
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestTeamType(TeamTypeRequestBean requestBean) {
        mModel.requestTeamType(requestBean)
                .compose(RxHttpResponseCompat.<TeamTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamTypeResultBean response) {
                        // Each successful item goes to the view as received.
                        TeamTypePresenter.this.mView.showTeamTypeData(response);
                    }
                });
    }

}
