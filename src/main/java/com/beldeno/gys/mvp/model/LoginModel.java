/*
 * Wraps ApiService calls for the account flows: sending an SMS code, registration, SMS and
 * password login, password change, graphic code check, reset of a forgotten password and loading
 * the user center. Each method turns its request bean into service arguments and returns the
 * service's Observable of a BaseBean-wrapped result; nothing is subscribed here. Registration,
 * both logins, password change, reset and user center send the bean serialized by the inherited
 * createRequestBody. SMS sending passes only the phone, and the code check passes the code and the
 * phone, as separate arguments. The password login also writes a log line first.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.common.lib_base.utils.LogUtils;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.login.CheckCodeResultBean;
import com.beldeno.gys.bean.login.LoginResultBean;
import com.beldeno.gys.bean.login.ModifyPwdResultBean;
import com.beldeno.gys.bean.login.RegisterResultBean;
import com.beldeno.gys.bean.login.ResetPwdResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.login.request.CheckCodeRequestBean;
import com.beldeno.gys.bean.login.request.LoginPwdRequestBean;
import com.beldeno.gys.bean.login.request.LoginSmsRequestBean;
import com.beldeno.gys.bean.login.request.ModifyPwdRequestBean;
import com.beldeno.gys.bean.login.request.RegisterRequestBean;
import com.beldeno.gys.bean.login.request.ResetPwdRequestBean;
import com.beldeno.gys.bean.login.request.SmsRequestBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 描述：登录页面M层
 */
public class LoginModel extends BaseModel {

    /**
     * Hands the service to BaseModel, where the methods below read it as mApiService.
     */
    public LoginModel(ApiService mApiService) {
        super(mApiService);
    }

    /**
     * 请求发送验证码协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<SmsResultBean>> requestSms(SmsRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Only the phone number from the bean is passed to the service.
        return mApiService.requestSms(requestBean.getPhone());
    }

    /**
     * 请求注册协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<RegisterResultBean>> requestRegister(RegisterRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The full registration bean becomes the request body, so every field set on it is sent.
        return mApiService.requestRegister(requestBody);
    }

    /**
     * 请求登录（短信方式）协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<LoginResultBean>> requestLoginSms(LoginSmsRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // SMS login sends the bean as a serialized body, not as separate phone and code arguments.
        return mApiService.requestLoginSms(requestBody);
    }

    /**
     * 请求登录（密码方式）协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<LoginResultBean>> requestLoginPwd(LoginPwdRequestBean requestBean) {
        // Logs the method name, prefixed with the inherited mTag, on each password login attempt
        // before the body is built.
        LogUtils.e(mTag+"requestLoginPwd");
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestLoginPwd(requestBody);
    }


    /**
     * 请求修改密码协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<ModifyPwdResultBean>> requestModifyPwd(ModifyPwdRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The modify-password bean is sent as the body; requestResetPwd below is the variant its
        // doc marks as for a user who is not logged in.
        return mApiService.requestModifyPwd(requestBody);
    }


    /**
     * 请求验证图形验证码协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<CheckCodeResultBean>> requestCheckCode(CheckCodeRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The service takes the code first and the phone second, so this argument order must match
        // its signature.
        return mApiService.requestCheckCode(requestBean.getCode(),requestBean.getPhone() );
    }


    /**
     * 请求忘记密码的重置密码协议（没有登录）
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<ResetPwdResultBean>> requestResetPwd(ResetPwdRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Resetting a forgotten password sends the whole bean as the body.
        return mApiService.requestResetPwd(requestBody);
    }


    /**
     * 请求用户中心数据协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<UserCenterResultBean>> requestUserCenter(SimpleRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The user center request sends a SimpleRequestBean serialized as the body.
        return mApiService.requestUserCenter(requestBody);
    }

}
