/*
 * Retrieves job-year type options and hands them to the view. The view and the Context derived
 * from it are kept for the presenter's lifetime and reused by every request. The TypeModel wraps
 * the ApiService created by the HttpManager singleton, and results arrive through a
 * ProgressSubscriber's onNext into showJobYearTypeData.
 */
package com.beldeno.gys.mvp.presenter.type;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.type.jobyear.JobYearTypeRequestBean;
import com.beldeno.gys.bean.type.jobyear.JobYearTypeResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.type.JobYearTypeContract;
import com.beldeno.gys.mvp.model.TypeModel;

public class JobYearTypePresenter implements JobYearTypeContract.Presenter {
    JobYearTypeContract.View mView;
    TypeModel mModel;
    Context mContext;

    /**
     * Requires an attached Fragment or an Activity as the view. Otherwise the Context is null or
     * the cast throws before the model exists.
     */
    public JobYearTypePresenter(JobYearTypeContract.View view) {
        this.mView = view;
        if (mView instanceof Fragment) {
            mContext = ((Fragment) mView).getActivity();
        } else {
            mContext = (Activity) mView;
        }
        mModel = new TypeModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestJobYearType(JobYearTypeRequestBean request) {
        mModel.requestJobYearType(request)
                .compose(RxHttpResponseCompat.<JobYearTypeResultBean>compatResult())
                .subscribe(new ProgressSubscriber<JobYearTypeResultBean>(mContext, mView) {
                    @Override
                    public void onNext(JobYearTypeResultBean basePageResultBean) {
                        mView.showJobYearTypeData(basePageResultBean);
                    }
                });
    }
}
