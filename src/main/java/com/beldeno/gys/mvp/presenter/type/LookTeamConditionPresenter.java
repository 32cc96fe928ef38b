/*
 * Loads look-team condition data through TypeModel and passes it to the view's
 * showLookTeamConditionListData. The constructor settles the view, its Context, and a TypeModel
 * over the HttpManager's ApiService. requestLookTeamCondition chains the model's observable
 * through RxHttpResponseCompat.compatResult and subscribes a ProgressSubscriber built with that
 * Context and view.
 */
package com.beldeno.gys.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.type.lookteam.LookTeamConditionRequestBean;
import com.beldeno.gys.bean.type.lookteam.LookTeamConditionResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.type.LookTeamConditionContract;
import com.beldeno.gys.mvp.model.TypeModel;

public class LookTeamConditionPresenter implements LookTeamConditionContract.Presenter{

    LookTeamConditionContract.View mView;
    TypeModel mModel;
    Context mContext;

    public LookTeamConditionPresenter(LookTeamConditionContract.View view) {
        this.mView = view;
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestLookTeamCondition(LookTeamConditionRequestBean request) {
        mModel.requestLookTeamCondition(request)
                .compose(RxHttpResponseCompat.<LookTeamConditionResultBean>compatResult())
                .subscribe(new ProgressSubscriber<LookTeamConditionResultBean>(mContext, mView) {
                    @Override
                    public void onNext(LookTeamConditionResultBean basePageResultBean) {
                        mView.showLookTeamConditionListData(basePageResultBean);
                    }
                });
    }
}
