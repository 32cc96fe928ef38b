/*
 * Loads a list of audit records for the view that match an AuditQueryRequestBean. Construction
 * resolves a Context from the view and wires a UserCenterModel to the ApiService. Each
 * requestAuditQuery call starts its own request, and the typed result is pushed to
 * showAuditQueryListData.
 */
package com.beldeno.gys.mvp.presenter.audit;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.usercenter.audit.AuditListResultBean;
import com.beldeno.gys.bean.usercenter.request.AuditQueryRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.audit.AuditListContract;
import com.beldeno.gys.mvp.model.UserCenterModel;

public class AuditQueryPresenter implements AuditListContract.Presenter {

    Context mContext;
    AuditListContract.View mView;
    UserCenterModel mModel;

    public AuditQueryPresenter(AuditListContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        // HttpManager is given the application context, while mContext keeps the activity for the
        // ProgressSubscriber.
        mModel = new UserCenterModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestAuditQuery(AuditQueryRequestBean requestBean) {
        // No request state is kept here, so each call subscribes anew.
        mModel.requestAuditQueryList(requestBean)
                .compose(RxHttpResponseCompat.<AuditListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<AuditListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(AuditListResultBean auditListResultBean) {
                        mView.showAuditQueryListData(auditListResultBean);
                    }
                });
    }

}
