/*
 * Fetches audit detail for a view and hands the result back to it. The constructor derives a
 * Context from the view, then builds a UserCenterModel over an ApiService obtained through
 * HttpManager. requestAuditDetail runs the model's call through the shared compatResult
 * transformer and a ProgressSubscriber, which delivers the bean to showAuditDetailData.
 */
package com.beldeno.gys.mvp.presenter.audit;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.usercenter.audit.AuditDetailRequestBean;
import com.beldeno.gys.bean.usercenter.audit.AuditDetailResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.audit.AuditDetailContract;
import com.beldeno.gys.mvp.model.UserCenterModel;

public class AuditDetailPresenter implements AuditDetailContract.Presenter {

    Context mContext;
    AuditDetailContract.View mView;
    UserCenterModel mModel;

    public AuditDetailPresenter(AuditDetailContract.View view) {
        mView = view;
        // A Fragment view supplies its host activity, but getActivity returns null before the
        // Fragment is attached, which would make the getApplicationContext call below throw.
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            // Any other view must itself be an Activity, or this cast throws ClassCastException.
            mContext = (Activity) view;
        }
        mModel = new UserCenterModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestAuditDetail(AuditDetailRequestBean auditDetailRequestBean) {
        mModel.requestAuditDetail(auditDetailRequestBean)
                .compose(RxHttpResponseCompat.<AuditDetailResultBean>compatResult())
                .subscribe(new ProgressSubscriber<AuditDetailResultBean>(mContext, mView) {
                    @Override
                    public void onNext(AuditDetailResultBean auditDetailResultBean) {
                        mView.showAuditDetailData(auditDetailResultBean);
                    }
                });
    }

}
