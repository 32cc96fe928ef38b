/*
 * Loads business-condition data and hands it to the screen that owns this presenter. The
 * constructor finds a Context from the view and builds a TypeModel over the ApiService made by
 * HttpManager. requestBusinessCondition passes the model's observable through the shared
 * compatResult transformer, then subscribes with a ProgressSubscriber bound to the same context
 * and view.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.BusinessConditionContract;
import com.beldeno.gys.mvp.model.TypeModel;

public class BusinessConditionPresenter implements BusinessConditionContract.Presenter{

    BusinessConditionContract.View mView;
    Context mContext;
    TypeModel mModel;
    /**
     * The view must be an attached Fragment or an Activity. A detached Fragment's getActivity()
     * returns null, so the application-context lookup below would throw, and any other view type
     * fails the Activity cast.
     */
    public BusinessConditionPresenter(BusinessConditionContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestBusinessCondition(SimpleRequestBean simpleRequestBean) {
        mModel.requestBusinessCondition(simpleRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<BusinessConditionResultBean>(mContext,mView){

                    @Override
                    public void onNext(BusinessConditionResultBean response) {
                        // Hands the bean to the view unchanged; the other subscriber callbacks are
                        // left to ProgressSubscriber.
                        mView.showBusinessConditionData(response);
                    }
                });
    }
}
