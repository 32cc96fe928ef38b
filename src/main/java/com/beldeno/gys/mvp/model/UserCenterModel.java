/*
 * Backs the personal center: loading its data, refreshing team info, updating the team's work
 * areas and status, and listing and viewing audit records. requestUserCenter and
 * requestUpdateTeamArea pass a body from createRequestBody. The other methods pass one field of
 * the bean, or nothing at all for the audit list.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.usercenter.RefreshResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamAreaResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamStatusResultBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.bean.usercenter.audit.AuditDetailRequestBean;
import com.beldeno.gys.bean.usercenter.audit.AuditDetailResultBean;
import com.beldeno.gys.bean.usercenter.audit.AuditListResultBean;
import com.beldeno.gys.bean.usercenter.request.AuditQueryRequestBean;
import com.beldeno.gys.bean.usercenter.request.RefreshRequestBean;
import com.beldeno.gys.bean.usercenter.request.UpdateTeamAreaRequestBean;
import com.beldeno.gys.bean.usercenter.request.UpdateTeamStatusRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * describe :
 * 个人中心 (Model)
 */

public class UserCenterModel extends BaseModel {

    /**
     * The service goes up to BaseModel, and every method below calls through the inherited
     * mApiService.
     */
    public UserCenterModel(ApiService mApiService) {
        super(mApiService);
    }

    /**
     * 个人中心请求
     */
    public Observable<BaseBean<UserCenterResultBean>> requestUserCenter(SimpleRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        return mApiService.requestUserCenter(requestBody);
    }

    /**
     * 刷新团队信息
     */
    public Observable<BaseBean<RefreshResultBean>> requestRefreshTeamInfo(RefreshRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Refreshing is keyed by getTeamId() alone.
        return mApiService.requestRefreshTeamInfo(bean.getTeamId());
    }

    /**
     * 更新团队工作区域
     */
    public Observable<BaseBean<UpdateTeamAreaResultBean>> requestUpdateTeamArea(List<UpdateTeamAreaRequestBean> bean){
        // This method takes a List rather than one bean, so all area entries go into a single body
        // and a single call.
        RequestBody requestBody = createRequestBody(bean);
        return mApiService.requestUpdateTeamArea(requestBody);
    }

    /**
     * 修改团队状态
     */
    public Observable<BaseBean<UpdateTeamStatusResultBean>> requestUpdateTeamStatus(UpdateTeamStatusRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Only the new status value reaches the service.
        return mApiService.requestUpdateTeamStatus(bean.getStatus());
    }

    /**
     * 审核列表查询
     */
    public Observable<BaseBean<AuditListResultBean>> requestAuditQueryList(AuditQueryRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The service method takes no arguments, so the call returns the audit list without any
        // filter.
        return mApiService.requestAuditQueryList();
    }

    /**
     * 审核详情查询
     */
    public Observable<BaseBean<AuditDetailResultBean>> requestAuditDetail(AuditDetailRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // An audit record's detail is fetched by getId().
        return mApiService.requestAuditDetail(bean.getId());
    }
}
