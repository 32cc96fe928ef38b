/*
 * Fetches material types for the view. A TypeModel over the HttpManager's ApiService and a Context
 * from the view are fixed at construction. requestMaterialtType calls the model's
 * requestMaterialType, runs the stream through RxHttpResponseCompat.compatResult, and subscribes a
 * ProgressSubscriber whose onNext calls showMaterialtTypeData.
 */
package com.beldeno.gys.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.type.material.MaterialTypeRequestBean;
import com.beldeno.gys.bean.type.material.MaterialTypeResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.type.MaterialTypeContract;
import com.beldeno.gys.mvp.model.TypeModel;

public class MaterialTypePresenter implements MaterialTypeContract.Presenter{

    MaterialTypeContract.View mView;
    TypeModel mModel;
    Context mContext;

    /**
     * The view supplies the Context: a Fragment through its host Activity, which must be attached,
     * and anything else by a cast to Activity, which throws for other types. The application
     * context read from it is what HttpManager receives.
     */
    public MaterialTypePresenter(MaterialTypeContract.View view) {
        this.mView = view;
        if(mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        }else {
            mContext = (Activity) mView;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestMaterialtType(MaterialTypeRequestBean request) {
        mModel.requestMaterialType(request)
                .compose(RxHttpResponseCompat.<MaterialTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MaterialTypeResultBean>(mContext,mView) {
                    @Override
                    public void onNext(MaterialTypeResultBean basePageResultBean) {
                        mView.showMaterialtTypeData(basePageResultBean);
                    }
                });
    }
}
