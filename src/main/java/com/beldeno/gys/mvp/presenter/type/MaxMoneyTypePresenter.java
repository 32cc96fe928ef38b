/*
 * Requests max-money type options and shows them in the view. Like AdvanceMoneyTypePresenter, it
 * calls TypeModel.requestCommonType with a CommonTypeRequestBean. Any difference between the two
 * lies in the bean the caller builds and in the view method that receives the result, here
 * showMaxMoneyTypeData.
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
import com.beldeno.gys.mvp.contract.type.MaxMoneyTypeContract;
import com.beldeno.gys.mvp.model.TypeModel;

public class MaxMoneyTypePresenter implements MaxMoneyTypeContract.Presenter{

    MaxMoneyTypeContract.View mView;
    TypeModel mModel;
    Context mContext;

    /**
     * Context resolution needs an attached Fragment or an Activity view. The model is built from
     * that Context's application context, so a null Context stops construction.
     */
    public MaxMoneyTypePresenter(MaxMoneyTypeContract.View view) {
        this.mView = view;
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestMaxMoneyType(CommonTypeRequestBean request) {
        mModel.requestCommonType(request)
                .compose(RxHttpResponseCompat.<CommonTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<CommonTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(CommonTypeResultBean basePageResultBean) {
                        mView.showMaxMoneyTypeData(basePageResultBean);
                    }
                });
    }
}
