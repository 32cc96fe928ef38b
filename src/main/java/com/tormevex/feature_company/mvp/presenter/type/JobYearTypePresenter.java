/*
 * Requests the 工种年限 type list. A JobYearTypeRequestBean goes to TypeModel, the stream passes
 * through RxHttpResponseCompat.compatResult, and a ProgressSubscriber hands the
 * JobYearTypeResultBean to showJobYearTypeData.
 */
package com.tormevex.feature_company.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.contract.type.JobYearTypeContract;
import com.tormevex.feature_company.mvp.model.TypeModel;
import com.tormevex.feature_company.ui.activity.type.bean.JobYearTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.JobYearTypeResultBean;
import com.tormevex.lib_gys.http.HttpManager;

/**
 * @description : 工种年限 类型获取业务
 */
public class JobYearTypePresenter implements JobYearTypeContract.Presenter {
    Context mContext;
    TypeModel mModel;
    JobYearTypeContract.View mView;

    /**
     * Resolves the Activity context from the view before building the model, since the model needs
     * HttpManager, which is fetched with that context.
     */
    public JobYearTypePresenter(JobYearTypeContract.View view) {
        this.mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(CompanyApiService.class));
    }

    /**
     * The view and context are given to ProgressSubscriber, and only onNext is overridden.
     * Anything other than a successful result is therefore handled by that subscriber rather than
     * here.
     */
    @Override
    public void requestJobYearType(JobYearTypeRequestBean params) {
        mModel.requestJobYearType(params).compose(RxHttpResponseCompat.<JobYearTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<JobYearTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(JobYearTypeResultBean result) {
                        JobYearTypePresenter.this.mView.showJobYearTypeData(result);
                    }
                });
    }
}
