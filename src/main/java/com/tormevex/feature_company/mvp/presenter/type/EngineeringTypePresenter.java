/*
 * Fetches the 工程分类 options through TypeModel. requestEngineeringtType passes the request bean to
 * the model, applies RxHttpResponseCompat.compatResult, and a ProgressSubscriber hands the
 * EngineeringTypeResultBean to showEngineeringtTypeData.
 */
package com.tormevex.feature_company.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.type.EngineeringTypeContract;
import com.tormevex.feature_company.mvp.model.TypeModel;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeResultBean;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * @description : 工程分类 业务
 */
public class EngineeringTypePresenter implements EngineeringTypeContract.Presenter {
    Context mContext;
    TypeModel mModel;
    EngineeringTypeContract.View mView;

    /**
     * The view has to be an attached Fragment or an Activity. The resolved context then feeds
     * HttpManager, through its application context, to build the TypeModel.
     */
    public EngineeringTypePresenter(EngineeringTypeContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * The model method is requestEngineeringType, spelled as it stands. Only onNext is overridden,
     * so errors are left to ProgressSubscriber, which also gets mContext and mView.
     */
    @Override
    public void requestEngineeringtType(EngineeringTypeRequestBean params) {
        mModel.requestEngineeringType(params).compose(RxHttpResponseCompat.<EngineeringTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<EngineeringTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(EngineeringTypeResultBean result) {
                        EngineeringTypePresenter.this.mView.showEngineeringtTypeData(result);
                    }
                });
    }
}
