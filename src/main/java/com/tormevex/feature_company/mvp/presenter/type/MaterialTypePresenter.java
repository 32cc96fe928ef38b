/*
 * Fetches the 材料分类 list. A MaterialTypeRequestBean goes through TypeModel and
 * RxHttpResponseCompat.compatResult, and a ProgressSubscriber passes the MaterialTypeResultBean to
 * showMaterialtTypeData.
 */
package com.tormevex.feature_company.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.type.MaterialTypeContract;
import com.tormevex.feature_company.mvp.model.TypeModel;
import com.tormevex.feature_company.ui.activity.type.bean.MaterialTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.MaterialTypeResultBean;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * @description : 材料分类 业务
 */
public class MaterialTypePresenter implements MaterialTypeContract.Presenter {
    Context mContext;
    TypeModel mModel;
    MaterialTypeContract.View mView;

    /**
     * Accepts a Fragment, using its host Activity, or an Activity. Any other view type throws on
     * the cast, and an unattached Fragment makes the HttpManager line throw.
     */
    public MaterialTypePresenter(MaterialTypeContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * The presenter and view method names are spelled with Materialt, while the model method is
     * requestMaterialType.
     */
    @Override
    public void requestMaterialtType(MaterialTypeRequestBean params) {
        mModel.requestMaterialType(params).compose(RxHttpResponseCompat.<MaterialTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<MaterialTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(MaterialTypeResultBean result) {
                        MaterialTypePresenter.this.mView.showMaterialtTypeData(result);
                    }
                });
    }
}
