/*
 * Loads the 设备分类 list. It sends an EquipmentTypeRequestBean through TypeModel, passes the stream
 * through RxHttpResponseCompat.compatResult, and forwards the result to showEquipmentTypeData from
 * a ProgressSubscriber.
 */
package com.tormevex.feature_company.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.type.EquipmentTypeContract;
import com.tormevex.feature_company.mvp.model.TypeModel;
import com.tormevex.feature_company.ui.activity.type.bean.EquipmentTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.EquipmentTypeResultBean;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * @description : 设备分类 业务
 */
public class EquipmentTypePresenter implements EquipmentTypeContract.Presenter {
    Context mContext;
    TypeModel mModel;
    EquipmentTypeContract.View mView;

    /**
     * When the view is a Fragment, its host Activity becomes the context, and it must be non-null
     * because the next step calls getApplicationContext on it. When the view is an Activity, the
     * cast is used directly.
     */
    public EquipmentTypePresenter(EquipmentTypeContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * Each call creates a new subscription. Calling this twice sends two requests, and each result
     * arrives separately at showEquipmentTypeData.
     */
    @Override
    public void requestEquipmentType(EquipmentTypeRequestBean params) {
        mModel.requestEquipmentType(params).compose(RxHttpResponseCompat.<EquipmentTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<EquipmentTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(EquipmentTypeResultBean result) {
                        EquipmentTypePresenter.this.mView.showEquipmentTypeData(result);
                    }
                });
    }
}
