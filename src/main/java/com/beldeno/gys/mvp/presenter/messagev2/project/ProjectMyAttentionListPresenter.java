/*
 * Handles the my-attention project list together with the attention and attention-cancel requests
 * for a project. One MessageModel, created in the constructor from HttpManager's ApiService,
 * serves all three methods. Each method calls the model, applies
 * RxHttpResponseCompat.compatResult() and subscribes with a ProgressSubscriber on mContext and
 * mView. Each onNext hands the response to its own show method on the view, so the list and the
 * two SimpleResultBean results reach the view separately. The presenter keeps no list state and
 * refreshes nothing after an attention change.
 */
package com.beldeno.gys.mvp.presenter.messagev2.project;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionCancelRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectMyAttentionListRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectMyAttentionListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.project.ProjectMyAttentionListContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class ProjectMyAttentionListPresenter implements ProjectMyAttentionListContract.Presenter {
    Context mContext;
    ProjectMyAttentionListContract.View mView;
    MessageModel mModel;

    /**
     * The view must be an attached Fragment or an Activity. The Fragment branch reads
     * getActivity(), which is null before attachment, and the else branch casts, which throws for
     * any other type.
     */
    public ProjectMyAttentionListPresenter(ProjectMyAttentionListContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestProjectMyAttentionList(ProjectMyAttentionListRequestBean requestBean) {
        mModel.requestProjectMyAttentionList(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectMyAttentionListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectMyAttentionListResultBean response) {
                        mView.showProjectMyAttentionList(response);
                    }
                });
    }

    @Override
    public void requestProjectAttention(ProjectAttentionRequestBean requestBean) {
        // Attention and cancel both return SimpleResultBean, so keeping them in separate
        // subscribers is what routes each one to its own show method.
        mModel.requestProjectAttention(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showProjectAttentionData(response);
                    }
                });
    }

    @Override
    public void requestProjectAttentionCancel(ProjectAttentionCancelRequestBean requestBean) {
        mModel.requestProjectAttentionCancel(requestBean).compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<SimpleResultBean>(mContext, mView) {
                    @Override
                    public void onNext(SimpleResultBean response) {
                        mView.showProjectAttentionCancelData(response);
                    }
                });
    }
}
