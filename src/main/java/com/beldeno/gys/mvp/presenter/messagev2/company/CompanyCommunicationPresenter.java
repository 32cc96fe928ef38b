/*
 * Loads the company communication list for a view and hands the result back to it. The constructor
 * resolves a Context from the view and builds a MessageModel over an ApiService created by
 * HttpManager. requestCommunication then calls the model, passes the stream through
 * RxHttpResponseCompat.compatResult() and subscribes with a ProgressSubscriber tied to that
 * context and view, whose onNext forwards the response to showCommunicationData.
 */
package com.beldeno.gys.mvp.presenter.messagev2.company;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationAddTopRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationDeleteRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.company.CompanyCommunicationContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class CompanyCommunicationPresenter implements CompanyCommunicationContract.Presenter {

    Context mContext;
    CompanyCommunicationContract.View mView;
    MessageModel mModel;


    /**
     * The view must be a Fragment or an Activity, since any other type fails the Activity cast
     * with ClassCastException. A Fragment must already be attached, because getActivity() returns
     * null otherwise and the getApplicationContext() call below would then throw.
     */
    public CompanyCommunicationPresenter(CompanyCommunicationContract.View view) {
        this.mView = view;
        if (view instanceof Fragment){
            mContext = ((Fragment) view).getActivity();
        }else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestCommunication(CompanyCommunicationListRequestBean requestBean) {
        mModel.requestCompanyCommunicationList(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<CompanyCommunicationListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(CompanyCommunicationListResultBean response) {
                        mView.showCommunicationData(response);
                    }
                });
    }

    @Override
    public void requestCommunicationAddTop(CompanyCommunicationAddTopRequestBean requestBean) {

    }

    @Override
    public void requestCommunicationDeleteChat(CompanyCommunicationDeleteRequestBean requestBean) {

    }
}
