/*
 * Loads the filter conditions for the find-team screen. The view is resolved to an Activity
 * context, which creates a TypeModel over an HttpManager-built CompanyApiService.
 * requestLookTeamCondition subscribes to that model's condition call, which posts the request bean
 * as a body. It strips the BaseBean wrapper with RxHttpResponseCompat and passes the conditions to
 * showLookTeamConditionListData.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.lookteam.LookTeamConditionRequestBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamConditionResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.LookTeamConditionContract;
import com.tormevex.feature_company.mvp.model.TypeModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 *  找团队条件presenter
 */

public class LookTeamConditionPresenter implements LookTeamConditionContract.Presenter {
    LookTeamConditionContract.View mView;
    TypeModel mModel;
    Context mContext;

    /**
     * The view must be an attached Fragment or an Activity. A detached Fragment leaves mContext
     * null, and any other type fails the cast.
     */
    public LookTeamConditionPresenter(LookTeamConditionContract.View view) {
        mView = view;
        if ( mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        }else {
            mContext = (Activity) mView;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * Each call starts an independent request with its own ProgressSubscriber. Issuing two calls
     * in a row gives two deliveries to the view, in whatever order the responses arrive.
     */
    @Override
    public void requestLookTeamCondition(LookTeamConditionRequestBean requestBean) {
        mModel.requestLookTeamCondition(requestBean)
                .compose(RxHttpResponseCompat.<LookTeamConditionResultBean>compatResult())
                .subscribe(new ProgressSubscriber<LookTeamConditionResultBean>(mContext, mView) {


                    // Only success is overridden here; ProgressSubscriber deals with failures
                    // using the context and view it was given.
                    @Override
                    public void onNext(LookTeamConditionResultBean response) {
                        mView.showLookTeamConditionListData(response);
                    }
                });
    }
}
