/*
 * Exposes the team requests as methods that return ApiService Observables. They cover basic and
 * detail info, devices, submitting for audit, the team lists, following and unfollowing a team,
 * requirement detail and communication records. Most methods build a body with createRequestBody
 * and pass it to the service. Others pass one field of the bean instead, such as getId(),
 * getTeamId() or getWorkId(). requestTeamBasicInfoSubmitAudit reads getTeamId() without building a
 * body at all. The class keeps no state beyond the inherited service.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoSubmitAuditResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDetailInfoAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDetailInfoUpdateResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDeviceAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDeviceQueryResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDeviceUpdateResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamCommunicationInsertRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroRequestBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListRequestBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListResultBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListRequestBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListResultBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoQueryRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoSubmitAuditRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDetailInfoAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDetailInfoUpdateRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDeviceAddRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDeviceQueryRequestBean;
import com.beldeno.gys.bean.teaminfo.request.TeamDeviceUpdateRequestBean;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailRequestBean;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * describe :
 * 团队信息 (Model)
 */

public class TeamInfoModel extends BaseModel {

    /**
     * The service goes up to BaseModel, and every method below calls through the inherited
     * mApiService.
     */
    public TeamInfoModel(ApiService mApiService) {
        super(mApiService);
    }

    /**
     * 团队基本信息添加
     */
    public Observable<BaseBean<TeamBasicInfoAddResultBean>> requestTeamBasicInfoAdd(TeamBasicInfoAddRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The basic info is passed as a body built from the whole add bean.
        return mApiService.requestTeamBasicInfoAdd(requestBody);
    }

    /**
     * 团队基本信息查询
     */
    public Observable<BaseBean<TeamBasicInfoAddRequestBean>> requestTeamBasicInfoQuery(TeamBasicInfoQueryRequestBean bean){
        // The result is typed with TeamBasicInfoAddRequestBean, the same type
        // requestTeamBasicInfoUpdate accepts. The data a query returns therefore has the shape the
        // update call takes.
        RequestBody requestBody = createRequestBody(bean);
        return mApiService.requestTeamBasicInfoQuery(requestBody);
    }

    /**
     * 团队基本信息编辑
     */
    public Observable<BaseBean<TeamBasicInfoAddResultBean>> requestTeamBasicInfoUpdate(TeamBasicInfoAddRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Update takes the same bean type as add and returns TeamBasicInfoAddResultBean, so add
        // and edit share both their input and their result types.
        return mApiService.requestTeamBasicInfoUpdate(requestBody);
    }

    /**
     * 团队基本信息提交审核
     */
    public Observable<BaseBean<TeamBasicInfoSubmitAuditResultBean>> requestTeamBasicInfoSubmitAudit(TeamBasicInfoSubmitAuditRequestBean bean){
        // Submitting for audit needs only the team id, so this is the one method here that builds
        // no request body.
        return mApiService.requestTeamBasicInfoSubmitAudit(bean.getTeamId());
    }

    /**
     * 团队详细信息添加
     */
    public Observable<BaseBean<TeamDetailInfoAddResultBean>> requestTeamDetailInfoAdd(TeamDetailInfoAddRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Detail info is added by passing the body built from the detail add bean.
        return mApiService.requestTeamDetailInfoAdd(requestBody);
    }

    /**
     * 团队详细信息编辑
     */
    public Observable<BaseBean<TeamDetailInfoUpdateResultBean>> requestTeamDetailInfoUpdate(TeamDetailInfoUpdateRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Editing detail info passes the full body from the update bean.
        return mApiService.requestTeamDetailInfoUpdate(requestBody);
    }

    /**
     * 团队机器设备信息添加接口
     */
    public Observable<BaseBean<TeamDeviceAddResultBean>> requestTeamDeviceAdd(TeamDeviceAddRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Device records are passed as bodies for add, edit and query alike. Team core member
        // queries, by contrast, pass only an id.
        return mApiService.requestTeamDeviceAdd(requestBody);
    }

    /**
     * 团队机器设备信息编辑接口
     */
    public Observable<BaseBean<TeamDeviceUpdateResultBean>> requestTeamDeviceUpdate(TeamDeviceUpdateRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The edited device record is passed as the body built from the update bean.
        return mApiService.requestTeamDeviceUpdate(requestBody);
    }

    /**
     * 团队机器设备信息查询接口
     */
    public Observable<BaseBean<TeamDeviceQueryResultBean>> requestTeamDeviceQuery(TeamDeviceQueryRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The device query passes a body rather than one field, so its filter values come from the
        // fields set on the bean.
        return mApiService.requestTeamDeviceQuery(requestBody);
    }



    /**
     * 团队详情信息查询
     */
    public Observable<BaseBean<TeamIntroResultBean>> requestTeamDetailInfoQuery(TeamIntroRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Calls the service's requestTeamIntro, which takes no arguments, and returns its
        // Observable under this method's name.
        return mApiService.requestTeamIntro();
    }

    /**
     * 团队详情
     */
    public Observable<BaseBean<TeamDetailResultBean>> requestTeamDetail(TeamDetailRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The team detail is looked up by the bean's getId().
        return mApiService.requestTeamDetail(bean.getId());
    }

    /**
     * 关注团队
     */
    public Observable<BaseBean<TeamAttentionResultBean>> requestTeamAttention(TeamAttentionRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Following a team is keyed by getTeamId(), the same argument requestTeamAttentionCancel
        // passes to undo it.
        return mApiService.requestTeamAttention(bean.getTeamId());
    }

    /**
     * 取消关注团队
     */
    public Observable<BaseBean<TeamAttentionCancelResultBean>> requestTeamAttentionCancel(TeamAttentionCancelRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Unfollowing mirrors following: it passes only getTeamId() to the service.
        return mApiService.requestTeamAttentionCancel(bean.getTeamId());
    }

    /**
     * 查看团队列表
     */
    public Observable<BaseBean<TeamAllListResultBean>> requestTeamAllList(TeamAllListRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The full team list passes the body built from its bean, so the list request carries the
        // fields set on that bean.
        return mApiService.requestTeamAllList(requestBody);
    }

    /**
     * 查看我关注的团队
     */
    public Observable<BaseBean<TeamMyListResultBean>> requestTeamMyList(TeamMyListRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The followed-teams list is requested the same way, with a body built from its own bean
        // type.
        return mApiService.requestTeamMyList(requestBody);
    }

    /**
     * 团队需求详情
     */
    public Observable<BaseBean<TeamRequireDetailResultBean>> requestTeamRequireDetail(TeamRequireDetailRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The requirement detail is keyed by getWorkId(), not by a team id.
        return mApiService.requestTeamRequireDetail(bean.getWorkId());
    }

    /**
     * 团队沟通记录添加
     */
    public Observable<BaseBean<SimpleResultBean>> requestTeamCommunicationInsert(TeamCommunicationInsertRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Only getTeamId() reaches the service here. The result is a SimpleResultBean rather than
        // a type specific to this call.
        return mApiService.requestTeamCommunicationInsert(bean.getTeamId());
    }

}
