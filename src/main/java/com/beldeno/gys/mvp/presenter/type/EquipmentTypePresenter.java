/*
 * Fetches equipment types through TypeModel.requestEquipmentType and shows them in the view.
 * Construction fixes the view, a Context taken from it, and a TypeModel over the HttpManager's
 * ApiService. requestEquipmentType then composes the model's observable with
 * RxHttpResponseCompat.compatResult, typed to EquipmentTypeResultBean, and subscribes a
 * ProgressSubscriber whose onNext calls showEquipmentTypeData.
 */
package com.beldeno.gys.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.type.device.EquipmentTypeRequestBean;
import com.beldeno.gys.bean.type.device.EquipmentTypeResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.type.EquipmentTypeContract;
import com.beldeno.gys.mvp.model.TypeModel;

public class EquipmentTypePresenter implements EquipmentTypeContract.Presenter {
    EquipmentTypeContract.View mView;
    TypeModel mModel;
    Context mContext;

    /**
     * A Fragment view yields its host Activity, which is null before attachment and would make the
     * getApplicationContext call fail. A view that is neither a Fragment nor an Activity throws on
     * the cast.
     */
    public EquipmentTypePresenter(EquipmentTypeContract.View view) {
        this.mView = view;
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestEquipmentType(EquipmentTypeRequestBean request) {
        mModel.requestEquipmentType(request)
                .compose(RxHttpResponseCompat.<EquipmentTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<EquipmentTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(EquipmentTypeResultBean basePageResultBean) {
                        mView.showEquipmentTypeData(basePageResultBean);
                    }
                });
    }
}
