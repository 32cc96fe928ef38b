/*
 * Connects the user-center view to UserCenterModel for four calls: loading user-center data,
 * refreshing team info, updating team areas and updating team status. Each call is adapted by
 * compatResult to its own result type and subscribed with a ProgressSubscriber holding this
 * presenter's context and view. Each overridden onNext forwards to one matching show method. The
 * four calls are independent in code, and nothing here orders their results when several are in
 * flight. The only shared state is the context, view and model fixed in the constructor.
 */
package com.beldeno.gys.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.usercenter.RefreshResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamAreaResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamStatusResultBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.bean.usercenter.request.RefreshRequestBean;
import com.beldeno.gys.bean.usercenter.request.UpdateTeamAreaRequestBean;
import com.beldeno.gys.bean.usercenter.request.UpdateTeamStatusRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.UserCenterContract;
import com.beldeno.gys.mvp.model.UserCenterModel;

import java.util.List;

public class UserCenterPresenter implements UserCenterContract.Presenter {

    Context mContext;

    /**
     * Target of all four show methods, and the second argument to every ProgressSubscriber.
     */
    UserCenterContract.View mView;

    UserCenterModel mModel;

    public UserCenterPresenter(UserCenterContract.View view) {
        mView = view;
        // An attached Fragment supplies its activity. Otherwise the view must be an Activity, or
        // the cast throws before the model is made.
        if (mView instanceof Fragment) mContext = ((Fragment) mView).getActivity();
        else mContext = (Activity) mView;
        mModel = new UserCenterModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestUserCenter(SimpleRequestBean requestBean) {
        mModel.requestUserCenter(requestBean)
                .compose(RxHttpResponseCompat.<UserCenterResultBean>compatResult())
                .subscribe(new ProgressSubscriber<UserCenterResultBean>(mContext, mView) {
                    @Override
                    public void onNext(UserCenterResultBean response) {
                        UserCenterPresenter.this.mView.showUserCenterData(response);
                    }
                });
    }

    @Override
    public void requestRefreshTeamInfo(RefreshRequestBean requestBean) {
        mModel.requestRefreshTeamInfo(requestBean)
                .compose(RxHttpResponseCompat.<RefreshResultBean>compatResult())
                .subscribe(new ProgressSubscriber<RefreshResultBean>(mContext, mView) {
                    @Override
                    public void onNext(RefreshResultBean response) {
                        UserCenterPresenter.this.mView.showRefreshTeamInfoData(response);
                    }
                });
    }

    /**
     * Takes a whole list of area entries and hands it to the model as given in one call. The
     * single composed result type is UpdateTeamAreaResultBean, not one result per entry.
     */
    @Override
    public void requestUpdateTeamArea(List<UpdateTeamAreaRequestBean> requestBean) {
        mModel.requestUpdateTeamArea(requestBean)
                .compose(RxHttpResponseCompat.<UpdateTeamAreaResultBean>compatResult())
                .subscribe(new ProgressSubscriber<UpdateTeamAreaResultBean>(mContext, mView) {
                    @Override
                    public void onNext(UpdateTeamAreaResultBean response) {
                        UserCenterPresenter.this.mView.showUpdateTeamAreaData(response);
                    }
                });
    }

    @Override
    public void requestUpdateTeamStatus(UpdateTeamStatusRequestBean requestBean) {
        mModel.requestUpdateTeamStatus(requestBean)
                .compose(RxHttpResponseCompat.<UpdateTeamStatusResultBean>compatResult())
                .subscribe(new ProgressSubscriber<UpdateTeamStatusResultBean>(mContext, mView) {
                    @Override
                    public void onNext(UpdateTeamStatusResultBean response) {
                        // Status results go to the view unchanged, and errors stay with
                        // ProgressSubscriber.
                        UserCenterPresenter.this.mView.showUpdateTeamStatusData(response);
                    }
                });
    }

}
