/*
 * Fetches the find-team list and shows it in the view. The constructor turns the view into an
 * Activity context and builds a LookTeamListModel from HttpManager's CompanyApiService.
 * requestLookTeam subscribes to the model's Observable, unwraps the BaseBean via
 * RxHttpResponseCompat, and calls showLookTeamData with the result.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.lookteam.LookTeamRequestBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.LookTeamListContract;
import com.tormevex.feature_company.mvp.model.LookTeamListModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 *  找队伍列表presenter
 */

public class LookTeamListPresenter implements LookTeamListContract.Presenter {
    LookTeamListContract.View mView;
    LookTeamListModel mModel;
    Context mContext;

    /**
     * Requires a Fragment that is attached to its Activity, or an Activity. Otherwise the context
     * is null or the cast throws before the model exists.
     */
    public LookTeamListPresenter(LookTeamListContract.View view) {
        mView = view;
        if ( mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        }else {
            mContext = (Activity) mView;
        }
        mModel = new LookTeamListModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * The request bean goes straight to the model, and the view receives only the unwrapped
     * LookTeamResultBean.
     */
    @Override
    public void requestLookTeam(LookTeamRequestBean requestBean) {
        mModel.requestLookTeam(requestBean)
                .compose(RxHttpResponseCompat.<LookTeamResultBean>compatResult())
                .subscribe(new ProgressSubscriber<LookTeamResultBean>(mContext, mView) {

                    // Error and completion handling come from ProgressSubscriber, since only
                    // onNext is overridden.
                    @Override
                    public void onNext(LookTeamResultBean response) {
                        mView.showLookTeamData(response);
                    }
                });
    }
}
