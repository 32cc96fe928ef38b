/*
 * Requests user team type data through BusinessModel and shows it on the view. The request is
 * adapted by compatResult and subscribed with a ProgressSubscriber made from this presenter's
 * context and view, and its onNext passes the result to showUserTeamTypeListData.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.usercenter.UserTeamTypeResultBean;
import com.beldeno.gys.bean.usercenter.request.UserTeamTypeRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.UserTeamTypeContract;
import com.beldeno.gys.mvp.model.BusinessModel;

public class UserTeamTypePresenter implements UserTeamTypeContract.Presenter {

    Context mContext;

    UserTeamTypeContract.View mView;

    BusinessModel mModel;

    public UserTeamTypePresenter(UserTeamTypeContract.View view) {
        mView = view;
        // A detached fragment gives a null context, and a view that is neither Fragment nor
        // Activity fails the cast, so construction throws in both cases.
        if (mView instanceof Fragment) mContext = ((Fragment) mView).getActivity();
        else mContext = (Activity) mView;
        mModel = new BusinessModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestUserTeamType(UserTeamTypeRequestBean requestBean) {
        mModel.requestUserTeamType(requestBean)
                .compose(RxHttpResponseCompat.<UserTeamTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<UserTeamTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(UserTeamTypeResultBean response) {
                        // Only successful items arrive here.
                        UserTeamTypePresenter.this.mView.showUserTeamTypeListData(response);
                    }
                });
    }

}
