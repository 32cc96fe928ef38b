/*
 * Drives the find-team requirement form: loading an existing requirement, saving it as new or
 * updated, publishing it, and loading project info for selection. The constructor turns the view
 * into an Activity context and builds one TeamManageModel that every method shares. Each method
 * subscribes to one model call, unwraps its BaseBean with RxHttpResponseCompat, and passes the
 * payload to a matching show method on the view. The query payload has the same
 * LookTeamRequireInfoRequestBean type that insert, update and publish-work accept, so loaded data
 * can be edited and submitted back without conversion.
 */
package com.tormevex.feature_company.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoListRequestBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoPublishWorkResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoQueryRequestBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.teammanage.LookTeamRequireContract;
import com.tormevex.feature_company.mvp.model.TeamManageModel;
import com.tormevex.lib_gys.http.HttpManager;

/**
 *  找团队发布presenter
 */

public class LookTeamRequirePresenter implements LookTeamRequireContract.Presenter {
    LookTeamRequireContract.View mView;
    TeamManageModel mModel;
    /**
     * This holds the host Activity. It supplies the application context for HttpManager and is
     * passed to each of the six ProgressSubscribers.
     */
    Context mContext;

    /**
     * The view must be an attached Fragment or an Activity. Otherwise the context is null or the
     * cast throws, and no model is created.
     */
    public LookTeamRequirePresenter(LookTeamRequireContract.View view) {
        mView = view;
        if ( mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        }else {
            mContext = (Activity) mView;
        }
        mModel = new TeamManageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * The query sends only the bean's id. Its result is the requirement in request-bean form,
     * ready to pass to requestUpdate.
     */
    @Override
    public void requestQuery(LookTeamRequireInfoQueryRequestBean requestBean) {
        mModel.requestLookTeamRequireQuery(requestBean)
                .compose(RxHttpResponseCompat.<LookTeamRequireInfoRequestBean>compatResult())
                .subscribe(new ProgressSubscriber<LookTeamRequireInfoRequestBean>(mContext, mView) {


                    // The subscriber is typed on LookTeamRequireInfoRequestBean because that is
                    // the payload type the query endpoint declares.
                    @Override
                    public void onNext(LookTeamRequireInfoRequestBean response) {
                        mView.showQueryData(response);
                    }
                });
    }

    /**
     * Insert and update send the same bean type and both return a LookTeamRequireInfoResultBean.
     * They are routed to different endpoints and different view callbacks, so the view can tell
     * which one completed.
     */
    @Override
    public void requestInsert(LookTeamRequireInfoRequestBean requestBean) {
        mModel.requestLookTeamRequireInsert(requestBean)
                .compose(RxHttpResponseCompat.<LookTeamRequireInfoResultBean>compatResult())
                .subscribe(new ProgressSubscriber<LookTeamRequireInfoResultBean>(mContext, mView) {


                    @Override
                    public void onNext(LookTeamRequireInfoResultBean response) {
                        mView.showInsertData(response);
                    }
                });
    }

    /**
     * The whole bean is serialised here, just as for insert. Only the endpoint and the callback,
     * showUpdateData, differ.
     */
    @Override
    public void requestUpdate(LookTeamRequireInfoRequestBean requestBean) {
        mModel.requestLookTeamRequireUpdate(requestBean)
                .compose(RxHttpResponseCompat.<LookTeamRequireInfoResultBean>compatResult())
                .subscribe(new ProgressSubscriber<LookTeamRequireInfoResultBean>(mContext, mView) {

                    @Override
                    public void onNext(LookTeamRequireInfoResultBean response) {
                        mView.showUpdateData(response);
                    }
                });
    }

    /**
     * The list request carries no field from the bean into the service call.
     */
    @Override
    public void requestProjectInfoList(ProjectInfoListRequestBean requestBean) {
        mModel.requestProjectInfoList(requestBean)
                .compose(RxHttpResponseCompat.<ProjectInfoListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoListResultBean>(mContext, mView) {


                    @Override
                    public void onNext(ProjectInfoListResultBean response) {
                        mView.showProjectInfoList(response);
                    }
                });
    }

    /**
     * Only the bean's id reaches the detail endpoint. The detail is reported separately from the
     * list through showProjectInfoDetailData.
     */
    @Override
    public void requestProjectInfoDetail(ProjectInfoDetailRequestBean requestBean) {
        mModel.requestProjectInfoDetail(requestBean)
                .compose(RxHttpResponseCompat.<ProjectInfoDetailResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ProjectInfoDetailResultBean>(mContext, mView) {


                    @Override
                    public void onNext(ProjectInfoDetailResultBean response) {
                        mView.showProjectInfoDetailData(response);
                    }
                });
    }

    /**
     * Publish-work takes the same requirement bean as insert and update. It gets a dedicated
     * result type and the showLookTeamRequirePublishWorkData callback.
     */
    @Override
    public void requestLookTeamRequirePublishWork(LookTeamRequireInfoRequestBean requestBean) {
        mModel.requestLookTeamRequirePublishWork(requestBean)
                .compose(RxHttpResponseCompat.<LookTeamRequireInfoPublishWorkResultBean>compatResult())
                .subscribe(new ProgressSubscriber<LookTeamRequireInfoPublishWorkResultBean>(mContext, mView) {

                    // As with the other five requests, only success is handled here, and errors
                    // fall to ProgressSubscriber.
                    @Override
                    public void onNext(LookTeamRequireInfoPublishWorkResultBean response) {
                        mView.showLookTeamRequirePublishWorkData(response);
                    }
                });
    }
}
