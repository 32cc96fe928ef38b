/*
 * Wraps the login-related service calls (SMS, register, SMS login, password login, password
 * change, password reset, code check) behind one model that the login presenters share. Each
 * method turns a request bean into the service's input and returns the service's Observable of
 * BaseBean without subscribing to it. Subscribing, unwrapping the BaseBean and delivering results
 * are left to the presenters, which chain compatResult and a ProgressSubscriber onto the returned
 * stream. Most methods serialize the whole bean with the inherited createRequestBody. The SMS call
 * passes a single field instead.
 */
package com.tormevex.feature_common.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.common.lib_base.utils.LogUtils;
import com.tormevex.feature_common.bean.login.CheckCodeResultBean;
import com.tormevex.feature_common.bean.login.LoginResultBean;
import com.tormevex.feature_common.bean.login.ModifyPwdResultBean;
import com.tormevex.feature_common.bean.login.RegisterResultBean;
import com.tormevex.feature_common.bean.login.ResetPwdResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.login.request.CheckCodeRequestBean;
import com.tormevex.feature_common.bean.login.request.LoginPwdRequestBean;
import com.tormevex.feature_common.bean.login.request.LoginSmsRequestBean;
import com.tormevex.feature_common.bean.login.request.ModifyPwdRequestBean;
import com.tormevex.feature_common.bean.login.request.RegisterRequestBean;
import com.tormevex.feature_common.bean.login.request.ResetPwdRequestBean;
import com.tormevex.feature_common.bean.login.request.SmsRequestBean;
import com.tormevex.feature_common.http.CommonApiService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class LoginModel extends CommonBaseModel{

    /**
     * The service proxy is handed to CommonBaseModel; the methods below call it through the
     * inherited mApiService.
     */
    public LoginModel(CommonApiService part) {
        super(part);
    }

    /**
     * Only the phone number from the request reaches the service, as a plain argument; no other
     * field of the bean is sent.
     */
    public Observable<BaseBean<SmsResultBean>> requestSms(SmsRequestBean request) {
        createRequestBody(request);
        return mApiService.requestSms(request.getPhone());
    }

    /**
     * Serializes the whole bean into a RequestBody and passes that body to the service; the login,
     * password and check-code methods below use the same two steps.
     */
    public Observable<BaseBean<RegisterResultBean>> requestRegister(RegisterRequestBean request) {
        RequestBody body = createRequestBody(request);
        return mApiService.requestRegister(body);
    }

    public Observable<BaseBean<LoginResultBean>> requestLoginSms(LoginSmsRequestBean request) {
        RequestBody body = createRequestBody(request);
        return mApiService.requestLoginSms(body);
    }

    public Observable<BaseBean<LoginResultBean>> requestLoginPwd(LoginPwdRequestBean request) {
        // Logs the call under the inherited tag before building the body; no other method in this
        // model logs.
        LogUtils.e(mTag + "requestLoginPwd");
        RequestBody body = createRequestBody(request);
        return mApiService.requestLoginPwd(body);
    }

    public Observable<BaseBean<ModifyPwdResultBean>> requestModifyPwd(ModifyPwdRequestBean request) {
        RequestBody body = createRequestBody(request);
        return mApiService.requestModifyPwd(body);
    }

    public Observable<BaseBean<ResetPwdResultBean>> requestResetPwd(ResetPwdRequestBean request) {
        RequestBody body = createRequestBody(request);
        return mApiService.requestResetPwd(body);
    }

    /**
     * Used by ForgetSmsPresenter to check a code; the whole bean is serialized as the body.
     */
    public Observable<BaseBean<CheckCodeResultBean>> requestCheckCode(CheckCodeRequestBean request) {
        RequestBody body = createRequestBody(request);
        return mApiService.requestCheckCode(body);
    }
}
