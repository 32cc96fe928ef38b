/*
 * Wraps the settings calls for account update, exit and logout. Each method serializes its request
 * bean with the inherited createRequestBody and hands the resulting RequestBody to the matching
 * CommonApiService method. The Observable of BaseBean is returned unsubscribed; unwrapping the
 * BaseBean and reporting results happen in whatever presenter subscribes, as the SettingContract
 * and UpdateAccountContract views expect.
 */
package com.tormevex.feature_common.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_common.bean.setting.ExitResultBean;
import com.tormevex.feature_common.bean.setting.LogoutResultBean;
import com.tormevex.feature_common.bean.setting.UpdateAccountResultBean;
import com.tormevex.feature_common.bean.setting.request.ExitRequestBean;
import com.tormevex.feature_common.bean.setting.request.LogoutRequestBean;
import com.tormevex.feature_common.bean.setting.request.UpdateAccountRequestBean;
import com.tormevex.feature_common.http.CommonApiService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SettingModel extends CommonBaseModel {

    public SettingModel(CommonApiService part) {
        super(part);
    }

    /**
     * The whole UpdateAccountRequestBean becomes the body; its result type matches
     * UpdateAccountContract.View.showUpdateAccountData.
     */
    public Observable<BaseBean<UpdateAccountResultBean>> requestUpdateAccount(UpdateAccountRequestBean request) {
        RequestBody body = createRequestBody(request);
        return mApiService.requestUpdateAccount(body);
    }

    /**
     * Result type matches SettingContract.View.showExitData.
     */
    public Observable<BaseBean<ExitResultBean>> requestExit(ExitRequestBean request) {
        RequestBody body = createRequestBody(request);
        return mApiService.requestExit(body);
    }

    /**
     * Result type matches SettingContract.View.showLogoutData.
     */
    public Observable<BaseBean<LogoutResultBean>> requestLogout(LogoutRequestBean request) {
        RequestBody body = createRequestBody(request);
        return mApiService.requestLogout(body);
    }
}
