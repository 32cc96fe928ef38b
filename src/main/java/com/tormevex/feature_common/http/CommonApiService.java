/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation. Each method
 * binds an HTTP verb and path to an RxJava Observable that emits the server's BaseBean envelope
 * around a payload type for that endpoint. The endpoints fall into login, account and
 * message-center groups. Most POST calls take a prebuilt okhttp RequestBody, so callers own its
 * serialization and content type; some pass values as URL query parameters instead, and
 * requestAuditQueryList and requestMessageReadAll take no parameters at all. With Retrofit's
 * RxJava adapter, the request is sent when the Observable is subscribed to, not when the method is
 * called.
 */
package com.tormevex.feature_common.http;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_common.bean.AuditQueryResultBean;
import com.tormevex.feature_common.bean.login.CheckCodeResultBean;
import com.tormevex.feature_common.bean.login.LoginResultBean;
import com.tormevex.feature_common.bean.login.ModifyPwdResultBean;
import com.tormevex.feature_common.bean.login.RegisterResultBean;
import com.tormevex.feature_common.bean.login.ResetPwdResultBean;
import com.tormevex.feature_common.bean.login.SmsResultBean;
import com.tormevex.feature_common.bean.messagecenter.MessageDetailResultBean;
import com.tormevex.feature_common.bean.messagecenter.MessageListResultBean;
import com.tormevex.feature_common.bean.messagecenter.MessageReadAllResultBean;
import com.tormevex.feature_common.bean.setting.ExitResultBean;
import com.tormevex.feature_common.bean.setting.LogoutResultBean;
import com.tormevex.feature_common.bean.setting.UpdateAccountResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segment the base URL carries. Go by the paths, not the method names:
 * requestExit posts to /member/logout, while requestLogout posts to /member/removeAccount.
 * requestMessageDetail is a POST but sends its id as a query string.
 */
public interface CommonApiService {
  /*------------------------登录------------------------------*/



  //密码登录;
  @POST("/member/login")
  Observable<BaseBean<LoginResultBean>> requestLoginPwd(@Body RequestBody body);

  //短信登录;
  @POST("/member/captcha/login")
  Observable<BaseBean<LoginResultBean>> requestLoginSms(@Body RequestBody body);

  //注册;
  @POST("/member/register")
  Observable<BaseBean<RegisterResultBean>> requestRegister(@Body RequestBody body);

  //重置密码;
  @POST("/member/resetPwd")
  Observable<BaseBean<ResetPwdResultBean>> requestResetPwd(@Body RequestBody body);

  //短信;
  @GET("/sendSms")
  Observable<BaseBean<SmsResultBean>> requestSms(@Query("phone") String phone);

  //校验验证码;
  @POST("/member/checkCode")
  Observable<BaseBean<CheckCodeResultBean>> requestCheckCode(@Body RequestBody body);

  /*-------------------我的-------------------------------------*/
  //修改账号信息;
  @POST("/app/team/updateAccount")
  Observable<BaseBean<UpdateAccountResultBean>> requestUpdateAccount(@Body RequestBody body);

  //修改密码
  @POST("/app/team/updatePwd")
  Observable<BaseBean<ModifyPwdResultBean>> requestModifyPwd(@Body RequestBody body);

  //待审核企业查询
  @POST("/app/company/queryList")
  Observable<BaseBean<AuditQueryResultBean>> requestAuditQueryList();



  /*------------------------消息中心------------------------------*/
  //消息中心列表;
  @GET("/app/announcement/listByUser")
  Observable<BaseBean<MessageListResultBean>> requestMessageCenterList(@Query("pageSize") int pageSize);

  //消息详情
  @POST("/app/announcement/queryById")
  Observable<BaseBean<MessageDetailResultBean>> requestMessageDetail(@Query("id") int id);

  //消息 全部已读;
  @POST("/app/announcementSend/readAll")
  Observable<BaseBean<MessageReadAllResultBean>> requestMessageReadAll();

  //注销;
  @POST("/member/logout")
  Observable<BaseBean<ExitResultBean>> requestExit(@Body RequestBody body);

  //删除账户;
  @POST("/member/removeAccount")
  Observable<BaseBean<LogoutResultBean>> requestLogout(@Body RequestBody body);
}
