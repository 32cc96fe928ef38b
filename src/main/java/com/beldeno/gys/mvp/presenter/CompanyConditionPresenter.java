/*
 * Fetches company-condition data for a screen and delivers it to that screen's view. It uses the
 * same TypeModel as the business-condition presenter. The model observable is composed with
 * compatResult and subscribed with a ProgressSubscriber that carries this presenter's context and
 * view.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.type.CompanyConditionResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.CompanyConditionContract;
import com.beldeno.gys.mvp.model.TypeModel;

public class CompanyConditionPresenter  implements CompanyConditionContract.Presenter {

    CompanyConditionContract.View mView;
    Context mContext;
    TypeModel mModel;
    /**
     * The view must be an Activity or an attached Fragment. A null getActivity() would break the
     * application-context lookup, and other types fail the cast.
     */
    public CompanyConditionPresenter(CompanyConditionContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestCompanyCondition(SimpleRequestBean simpleRequestBean) {
        // The request bean is forwarded untouched; validating it is left to the caller or the
        // model.
        mModel.requestCompanyCondition(simpleRequestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyConditionResultBean>(mContext,mView){

                    @Override
                    public void onNext(CompanyConditionResultBean companyConditionResultBean) {
                        // Passes the result bean straight to the view; errors and completion are
                        // handled by ProgressSubscriber.
                        mView.showCompanyConditionData(companyConditionResultBean);
                    }
                });
    }
}
