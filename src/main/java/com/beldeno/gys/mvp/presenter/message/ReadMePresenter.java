/*
 * Supplies a read-me screen with chart data and a list. Both requests run through one
 * MessageModel, created in the constructor from the view's Context and an ApiService. The chart
 * request takes a generic SimpleRequestBean and the list request a ReadMeListRequestBean. Each
 * method composes the model's observable with compatResult and subscribes a ProgressSubscriber
 * bound to the context and view, whose onNext forwards the bean to the view.
 */
package com.beldeno.gys.mvp.presenter.message;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.lib_base.common.http.rx.RxHttpResponseCompat;
import com.common.lib_base.common.http.rx.subscriber.ProgressSubscriber;
import com.tormevex.lib_gys.http.HttpManager;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.message.readme.ReadMeChartResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeListRequestBean;
import com.beldeno.gys.bean.message.readme.ReadMeListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.contract.message.ReadMeContract;
import com.beldeno.gys.mvp.model.MessageModel;

public class ReadMePresenter implements ReadMeContract.Presenter {

    Context mContext;
    ReadMeContract.View mView;
    MessageModel mModel;

    public ReadMePresenter(ReadMeContract.View view) {
        mView = view;
        // A Fragment view must be attached; otherwise getActivity is null and
        // getApplicationContext fails.
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else {
            mContext = (Activity) view;
        }
        mModel = new MessageModel(HttpManager.getInstance(mContext.getApplicationContext()).create(ApiService.class));
    }

    @Override
    public void requestReadMeChart(SimpleRequestBean requestBean) {
        // The chart and list requests are independent and may complete in either order.
        mModel.requestReadMeChart(requestBean)
                .compose(RxHttpResponseCompat.<ReadMeChartResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ReadMeChartResultBean>(mContext,mView) {
                    @Override
                    public void onNext(ReadMeChartResultBean readMeChartResultBean) {
                        mView.showReadMeChartData(readMeChartResultBean);
                    }
                });
    }

    @Override
    public void requestReadMeList(ReadMeListRequestBean requestBean) {
        mModel.requestReadMeList(requestBean)
                .compose(RxHttpResponseCompat.<ReadMeListResultBean>compatResult())
                .subscribe(new ProgressSubscriber<ReadMeListResultBean>(mContext,mView) {
                    @Override
                    public void onNext(ReadMeListResultBean readMeListResultBean) {
                        // The list result goes to showReadMeList, which lacks the Data suffix used
                        // by the other view methods.
                        mView.showReadMeList(readMeListResultBean);
                    }
                });
    }

}
