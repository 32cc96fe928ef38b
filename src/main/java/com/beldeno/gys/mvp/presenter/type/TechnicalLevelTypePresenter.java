/*
 * Fetches technical-level types and passes them to the view. Construction stores the view,
 * resolves a Context from it, and creates a TypeModel from the HttpManager singleton's ApiService.
 * requestTechnicalLevelType then sends the request through the model, applies
 * RxHttpResponseCompat.compatResult typed to TechnicalLevelResultBean, and subscribes a
 * ProgressSubscriber built with the Context and view.
 */
package com.beldeno.gys.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.type.technicallevel.TechnicalLevelRequestBean;
import com.beldeno.gys.bean.type.technicallevel.TechnicalLevelResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.type.TechnicalLevelTypeContract;
import com.beldeno.gys.mvp.model.TypeModel;

public class TechnicalLevelTypePresenter implements TechnicalLevelTypeContract.Presenter{

    TechnicalLevelTypeContract.View mView;
    TypeModel mModel;
    Context mContext;

    public TechnicalLevelTypePresenter(TechnicalLevelTypeContract.View view) {
        this.mView = view;
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestTechnicalLevelType(TechnicalLevelRequestBean request) {
        mModel.requestTechnicalLevelType(request)
                .compose(RxHttpResponseCompat.<TechnicalLevelResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TechnicalLevelResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TechnicalLevelResultBean basePageResultBean) {
                        mView.showTechnicalLevelTypeData(basePageResultBean);
                    }
                });
    }


}
