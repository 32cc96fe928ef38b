/*
 * Loads the project cooperation list and displays it on the view. The constructor resolves
 * mContext from the view and builds a MessageModel over HttpManager's ApiService.
 * requestProjectCooperationList calls the model, passes the stream through
 * RxHttpResponseCompat.compatResult() and forwards each ProjectCooperationListResultBean to
 * showProjectCooperationList.
 */
package com.beldeno.gys.mvp.presenter.messagev2.project;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.messagev2.project.ProjectCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCooperationListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.messagev2.project.ProjectCooperationListContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class ProjectCooperationListPresenter implements ProjectCooperationListContract.Presenter {

    Context mContext;
    ProjectCooperationListContract.View mView;
    MessageModel mModel;


    /**
     * A Fragment view must be attached when this runs, because getActivity() is read once here and
     * a null result breaks the model construction. Views that are not Fragments must be
     * Activities.
     */
    public ProjectCooperationListPresenter(ProjectCooperationListContract.View view) {
        this.mView = view;
        if (view instanceof Fragment){
            mContext = ((Fragment) view).getActivity();
        }else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestProjectCooperationList(ProjectCooperationListRequestBean requestBean) {
        mModel.requestProjectCooperationList(requestBean)
                .compose(RxHttpResponseCompat.compatResult())
                .subscribe(new ProgressSubscriber<ProjectCooperationListResultBean>(mContext, mView) {
                    @Override
                    public void onNext(ProjectCooperationListResultBean response) {
                        mView.showProjectCooperationList(response);
                    }
                });
    }
}
