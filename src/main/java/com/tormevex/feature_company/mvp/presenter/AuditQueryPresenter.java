/*
 * Loads the audit query list for a view that is either a Fragment or an Activity. The constructor
 * works out a Context from the view and builds a UserCenterModel on a CompanyApiService created by
 * HttpManager. requestAuditQuery then subscribes to the model's Observable, unwraps the BaseBean
 * through RxHttpResponseCompat, and passes the payload to showAuditQueryListData.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.usercenter.AuditQueryRequestBean;
import com.tormevex.feature_company.bean.usercenter.AuditQueryResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.AuditQueryContract;
import com.tormevex.feature_company.mvp.model.UserCenterModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 *  审核查询presenter
 */

public class AuditQueryPresenter implements AuditQueryContract.Presenter {
    AuditQueryContract.View mView;
    UserCenterModel mModel;
    Context mContext;

    /**
     * A Fragment view must be attached, because getActivity() can return null and the call to
     * getApplicationContext() below would then fail. A view that is not a Fragment must be an
     * Activity, or the cast throws.
     */
    public AuditQueryPresenter(AuditQueryContract.View view) {
        mView = view;
        if ( mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        }else {
            mContext = (Activity) mView;
        }
        mModel = new UserCenterModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    @Override
    public void requestAuditQuery(AuditQueryRequestBean requestBean) {
        mModel.requestAuditQueryList(requestBean)
                .compose(RxHttpResponseCompat.<AuditQueryResultBean>compatResult())
                .subscribe(new ProgressSubscriber<AuditQueryResultBean>(mContext, mView) {


                    // Only the success path is handled here. Errors and completion are left to
                    // ProgressSubscriber, which is given both the context and the view.
                    @Override
                    public void onNext(AuditQueryResultBean response) {
                        mView.showAuditQueryListData(response);
                    }
                });
    }
}
