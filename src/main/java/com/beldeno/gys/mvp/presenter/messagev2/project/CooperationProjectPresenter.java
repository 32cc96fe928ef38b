/*
 * Implements CooperationDetailContract.Presenter. The constructor derives a Context from the view
 * and builds a MessageModel over HttpManager's ApiService. requestCooperationDetail sends the
 * request through the model, applies RxHttpResponseCompat.compatResult() and forwards each
 * CooperationDetailResultBean to showCooperationDetailData.
 */
package com.beldeno.gys.mvp.presenter.messagev2.project;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.project.CooperationDetailContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class CooperationProjectPresenter implements CooperationDetailContract.Presenter {
    Context mContext;
    CooperationDetailContract.View mView;
    MessageModel mModel;

    /**
     * The view must be an attached Fragment or an Activity. Otherwise the cast throws
     * ClassCastException, or a null activity makes getApplicationContext() throw.
     */
    public CooperationProjectPresenter(CooperationDetailContract.View view) {
        this.mView = view;
        if (view instanceof Fragment){
            mContext = ((Fragment) view).getActivity();
        }else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestCooperationDetail(CooperationDetailRequestBean requestBean) {
        mModel.requestCooperationDetail(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CooperationDetailResultBean>(mContext, mView){
                    @Override
                    public void onNext(CooperationDetailResultBean response) {
                        mView.showCooperationDetailData(response);
                    }
                });
    }
}
