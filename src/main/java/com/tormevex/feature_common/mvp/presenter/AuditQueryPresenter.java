/*
 * Connects an AuditQueryContract view to UserCenterModel. The constructor derives a Context from
 * the view and builds the model over a CommonApiService made by HttpManager. requestAuditQuery
 * then subscribes to the model's Observable, uses compatResult to turn each BaseBean into its
 * AuditQueryResultBean, and hands that bean to the view in onNext. Both the context and the view
 * go to ProgressSubscriber, which handles every event except onNext.
 */
package com.tormevex.feature_common.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_common.bean.AuditQueryRequestBean;
import com.tormevex.feature_common.bean.AuditQueryResultBean;
import com.tormevex.feature_common.http.CommonApiService;
import com.tormevex.feature_common.mvp.contract.AuditQueryContract;
import com.tormevex.feature_common.mvp.model.UserCenterModel;
import com.tormevex.lib_gys.http.HttpManager;

public class AuditQueryPresenter implements AuditQueryContract.Presenter {

    Context mContext;
    AuditQueryContract.View mView;
    UserCenterModel mModel;

    /**
     * The view must be a Fragment or an Activity; any other type fails the Activity cast. A
     * Fragment must already be attached, since getActivity returns null otherwise and the
     * getApplicationContext call below would throw.
     */
    public AuditQueryPresenter(AuditQueryContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new UserCenterModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CommonApiService.class));
    }

    @Override
    public void requestAuditQuery(AuditQueryRequestBean request) {
        // Nothing is sent until subscribe runs here; compatResult lets the subscriber be typed on
        // AuditQueryResultBean rather than the BaseBean wrapper.
        mModel.requestAuditQueryList(request)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<AuditQueryResultBean>(mContext, mView) {
                    @Override
                    public void onNext(AuditQueryResultBean response) {
                        mView.showAuditQueryListData(response);
                    }
                });
    }
}
