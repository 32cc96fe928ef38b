/*
 * Requests advance-money type options and shows them in the view. It uses the same
 * TypeModel.requestCommonType call as MaxMoneyTypePresenter, so any difference between the two
 * lies in the CommonTypeRequestBean the caller builds. The ProgressSubscriber, given the view and
 * its Context, forwards the result to showAdvanceMoneyTypeData.
 */
package com.beldeno.gys.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.type.common.CommonTypeRequestBean;
import com.beldeno.gys.bean.type.common.CommonTypeResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.type.AdvanceMoneyTypeContract;
import com.beldeno.gys.mvp.model.TypeModel;

public class AdvanceMoneyTypePresenter implements AdvanceMoneyTypeContract.Presenter{

    AdvanceMoneyTypeContract.View mView;
    TypeModel mModel;
    Context mContext;

    /**
     * The Context comes from the Fragment's host Activity, or from the view itself as an Activity.
     * It must be non-null because the model is built from its application context.
     */
    public AdvanceMoneyTypePresenter(AdvanceMoneyTypeContract.View view) {
        this.mView = view;
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestAdvanceMoneyType(CommonTypeRequestBean request) {
        mModel.requestCommonType(request)
                .compose(RxHttpResponseCompat.<CommonTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<CommonTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(CommonTypeResultBean basePageResultBean) {
                        mView.showAdvanceMoneyTypeData(basePageResultBean);
                    }
                });
    }
}
