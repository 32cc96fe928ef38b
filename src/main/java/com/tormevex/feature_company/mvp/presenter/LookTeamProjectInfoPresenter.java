/*
 * Submits a project-info record from the find-team flow and reports the server's reply to the
 * view. The constructor obtains an Activity context from the view and builds a TeamManageModel
 * with a CompanyApiService from HttpManager. requestLookTeamProjectInfoInsert subscribes to the
 * model's insert call, which sends the whole bean as a request body. It unwraps the BaseBean and
 * passes the result to showLookTeamProjectInfoInsertData.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamProjectInfoInsertResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamProjectInfoInsertRequestBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.teammanage.LookTeamProjectInfoContract;
import com.tormevex.feature_company.mvp.model.TeamManageModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 *  找团队立项presenter
 */

public class LookTeamProjectInfoPresenter implements LookTeamProjectInfoContract.Presenter {
    LookTeamProjectInfoContract.View mView;
    TeamManageModel mModel;
    /**
     * This holds the Activity behind the view. It is used once for HttpManager's application
     * context and again for each ProgressSubscriber.
     */
    Context mContext;

    /**
     * A Fragment view has to be attached so that getActivity() is non-null. A view of any other
     * kind must be an Activity.
     */
    public LookTeamProjectInfoPresenter(LookTeamProjectInfoContract.View view) {
        mView = view;
        if ( mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        }else {
            mContext = (Activity) mView;
        }
        mModel = new TeamManageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * Calling this twice sends two inserts, because each call subscribes anew and nothing here
     * blocks repeats.
     */
    @Override
    public void requestLookTeamProjectInfoInsert(LookTeamProjectInfoInsertRequestBean requestBean) {
        mModel.requestLookTeamProjectInfoInsert(requestBean)
                .compose(RxHttpResponseCompat.<LookTeamProjectInfoInsertResultBean>compatResult())
                .subscribe(new ProgressSubscriber<LookTeamProjectInfoInsertResultBean>(mContext, mView) {


                    // The view only learns of success through this callback; failures go through
                    // ProgressSubscriber's handling.
                    @Override
                    public void onNext(LookTeamProjectInfoInsertResultBean response) {
                        mView.showLookTeamProjectInfoInsertData(response);
                    }
                });
    }
}
