/*
 * Fetches the companies the user follows, cancels a company follow on request, and reports each
 * result to the view. The constructor takes the Context from a Fragment's activity or from the
 * Activity view itself, then builds a MessageModel on an ApiService from HttpManager.
 * requestAttentionCompany and requestCompanyAttentionCancel are independent. Each composes its
 * model observable with compatResult for its own result bean and subscribes a fresh
 * ProgressSubscriber, and neither waits for or updates the other.
 */
package com.beldeno.gys.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.company.CompanyAttentionCancelRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyRequestBean;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.message.AttentionCompanyContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class AttentionCompanyPresenter implements AttentionCompanyContract.Presenter {

    Context mContext;
    AttentionCompanyContract.View mView;
    MessageModel mModel;

    public AttentionCompanyPresenter(AttentionCompanyContract.View view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            // A view that is neither a Fragment nor an Activity fails this cast.
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestAttentionCompany(AttentionCompanyRequestBean requestBean) {
        mModel.requestMyAttentionCompanyList(requestBean)
                .compose(RxHttpResponseCompat.<AttentionCompanyResultBean>compatResult())
                .subscribe(new ProgressSubscriber<AttentionCompanyResultBean>(mContext,mView) {
                    @Override
                    public void onNext(AttentionCompanyResultBean attentionCompanyResultBean) {
                        mView.showAttentionCompanyData(attentionCompanyResultBean);
                    }
                });
    }

    @Override
    public void requestCompanyAttentionCancel(CompanyAttentionCancelRequestBean requestBean) {
        mModel.requestCompanyAttentionCancel(requestBean)
                .compose(RxHttpResponseCompat.<CompanyAttentionCancelResultBean>compatResult())
                .subscribe(new ProgressSubscriber<CompanyAttentionCancelResultBean>(mContext,mView) {
                    @Override
                    public void onNext(CompanyAttentionCancelResultBean companyAttentionCancelResultBean) {
                        mView.showCompanyAttentionCancelData(companyAttentionCancelResultBean);
                    }
                });
    }

}
