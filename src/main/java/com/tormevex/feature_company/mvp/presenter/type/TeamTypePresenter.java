/*
 * Loads the 班组分类 list. A TeamTypeRequestBean is sent through TypeModel, the stream passes
 * RxHttpResponseCompat.compatResult, and a ProgressSubscriber forwards the TeamTypeResultBean to
 * showTeamTypeData.
 */
package com.tormevex.feature_company.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.type.TeamTypeContract;
import com.tormevex.feature_company.mvp.model.TypeModel;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * @description : 班组分类 业务
 */
public class TeamTypePresenter implements TeamTypeContract.Presenter {
    Context mContext;
    TypeModel mModel;
    TeamTypeContract.View mView;

    /**
     * The context must resolve to a live Activity before TypeModel is built. For a Fragment, that
     * means it is already attached.
     */
    public TeamTypePresenter(TeamTypeContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * The request bean reaches the model unchanged. Only a successful result calls the view, while
     * failure handling stays with ProgressSubscriber.
     */
    @Override
    public void requestTeamType(TeamTypeRequestBean params) {
        mModel.requestTeamType(params).compose(RxHttpResponseCompat.<TeamTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<TeamTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(TeamTypeResultBean result) {
                        TeamTypePresenter.this.mView.showTeamTypeData(result);
                    }
                });
    }
}
