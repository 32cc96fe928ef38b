/*
 * Routes account-setting actions (report, account phone update, exit, logout and role switch) to
 * ApiService and returns each Observable unchanged. Report, exit and logout post the full bean as
 * a RequestBody. The phone update and role switch pass individual fields instead, so new bean
 * fields reach the service only for the first group.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.beldeno.gys.bean.report.ReportRequestBean;
import com.beldeno.gys.bean.report.ReportResultBean;
import com.beldeno.gys.bean.setting.CutAccountRoleResultBean;
import com.beldeno.gys.bean.setting.ExitResultBean;
import com.beldeno.gys.bean.setting.LogoutResultBean;
import com.beldeno.gys.bean.setting.UpdateAccountResultBean;
import com.beldeno.gys.bean.setting.request.CutAccountRoleRequestBean;
import com.beldeno.gys.bean.setting.request.ExitRequestBean;
import com.beldeno.gys.bean.setting.request.LogoutRequestBean;
import com.beldeno.gys.bean.setting.request.UpdateAccountRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SettingModel extends BaseModel {

    public SettingModel(ApiService mApiService) {
        super(mApiService);
    }

    public Observable<BaseBean<ReportResultBean>> requestReport(ReportRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestReport(requestBody);
    }

    public Observable<BaseBean<UpdateAccountResultBean>> requestUpdateAccount(UpdateAccountRequestBean requestBean) {
        // Two strings go as positional arguments: getCode first, then getNewPhone. Their order
        // must match the ApiService signature, or the values arrive swapped.
        return mApiService.requestUpdateAccount(requestBean.getCode(), requestBean.getNewPhone());
    }

    public Observable<BaseBean<ExitResultBean>> requestExit(ExitRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestExit(requestBody);
    }

    public Observable<BaseBean<LogoutResultBean>> requestLogout(LogoutRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Logout posts its whole bean, as exit does above.
        return mApiService.requestLogout(requestBody);
    }

    /**
     * 切换账号角色
     */
    public Observable<BaseBean<CutAccountRoleResultBean>> requestCutAccountRole(CutAccountRoleRequestBean baseRequestBean) {
        RequestBody requestBody = createRequestBody(baseRequestBean);
        // The role switch is driven only by the bean's type value, which is passed directly to the
        // service.
        return mApiService.requestCutAccountRole(baseRequestBean.getType());
    }

}
