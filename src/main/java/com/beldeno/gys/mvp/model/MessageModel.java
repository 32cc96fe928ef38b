/*
 * Maps request beans for communication lists, attention lists and counts, message-center items and
 * cooperation lists onto calls on the shared ApiService, and returns each call's Observable of
 * BaseBean unchanged. Each method takes one of two routes: either the inherited createRequestBody
 * turns the whole bean into an okhttp3 RequestBody that is passed on as the body, or chosen
 * getters (paging, names, ids) are passed as separate arguments. The class keeps no state beyond
 * the inherited mApiService, so the methods can be called in any order. Subscribing, threading and
 * reading the BaseBean result are all left to the caller.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelResultBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelResultBean;
import com.beldeno.gys.bean.message.AttentionMeCountResultBean;
import com.beldeno.gys.bean.message.AttentionMeRequestBean;
import com.beldeno.gys.bean.message.AttentionMeResultBean;
import com.beldeno.gys.bean.message.CommunicationAddTopRequestBean;
import com.beldeno.gys.bean.message.CommunicationDeleteRequestBean;
import com.beldeno.gys.bean.message.CommunicationRequestBean;
import com.beldeno.gys.bean.message.CommunicationResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageDetailRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageDetailResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageListRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageListResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadAllResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadRequestBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionBusinessRequestBean;
import com.beldeno.gys.bean.message.myattention.AttentionBusinessResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyRequestBean;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionCountResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeChartResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeListRequestBean;
import com.beldeno.gys.bean.message.readme.ReadMeListResultBean;
import com.beldeno.gys.bean.messagev2.CommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.CommunicationListResultBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationListResultBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCooperationListResultBean;
import com.beldeno.gys.bean.messagev2.cooperation.CompanyCooperationProjectListRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.CompanyCooperationProjectListResultBean;
import com.beldeno.gys.bean.messagev2.cooperation.TeamCooperationProjectListRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.TeamCooperationProjectListResultBean;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailRequestBean;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionCancelRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationAddTopRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationDeleteRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCooperationListResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectMyAttentionListRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectMyAttentionListResultBean;
import com.beldeno.gys.bean.messagev2.team.TeamCommunicationListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamCommunicationListResultBean;
import com.beldeno.gys.bean.messagev2.team.TeamCooperationListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamCooperationListResultBean;
import com.beldeno.gys.bean.messagev2.team.TeamMyAttentionListRequestBean;
import com.beldeno.gys.bean.messagev2.team.TeamMyAttentionListResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelRequestBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class MessageModel extends BaseModel {

    /**
     * BaseModel stores the ApiService given here, and every method below delegates to it. Nothing
     * else is set up, so this model holds no state of its own between calls.
     */
    public MessageModel(ApiService mApiService) {
        super(mApiService);
    }

    /**
     * 沟通列表（项目、团队、企业）
     */
    public Observable<BaseBean<CommunicationResultBean>> requestCommunicationList(CommunicationRequestBean requestBean) {
        // The whole bean becomes the request payload. Any field added to CommunicationRequestBean
        // is therefore sent without a change here, unlike the getter-based methods further down.
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestCommunicationList(requestBody);
    }

    /**
     * 沟通-置顶
     */
    public Observable<BaseBean<SimpleResultBean>> requestCommunicationAddTop(CommunicationAddTopRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestCommunicationAddTop(requestBody);
    }

    /**
     * 沟通-删除
     */
    public Observable<BaseBean<SimpleResultBean>> requestCommunicationDeleteChat(CommunicationDeleteRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestCommunicationDeleteChat(requestBody);
    }

    /**
     * 获取谁看过我统计图表
     */
    public Observable<BaseBean<ReadMeChartResultBean>> requestReadMeChart(SimpleRequestBean requestBean) {
        return mApiService.requestReadMeChart();
    }



    /**
     * The company-name filter, page number and page size go as three separate arguments rather
     * than as a body. A new field on ReadMeListRequestBean will not reach the service unless it is
     * added both to this call and to the ApiService signature.
     */
    public Observable<BaseBean<ReadMeListResultBean>> requestReadMeList(ReadMeListRequestBean requestBean) {
        return mApiService.requestReadMeList(requestBean.getCompanyName(),requestBean.getPageNo(),requestBean.getPageSize());
    }

    /**
     * 获取我关注的商机列表
     */
    public Observable<BaseBean<AttentionBusinessResultBean>> requestMyAttentionBusinessList(AttentionBusinessRequestBean requestBean) {
        // Uses the same three-argument pattern as the read-me list: company name first, then page
        // number and page size, in the order the ApiService method declares.
        return mApiService.requestMyAttentionBusinessList(requestBean.getCompanyName(),requestBean.getPageNo(),requestBean.getPageSize());
    }

    /**
     * 获取我关注的企业列表
     */
    public Observable<BaseBean<AttentionCompanyResultBean>> requestMyAttentionCompanyList(AttentionCompanyRequestBean requestBean) {
        // The company attention list is queried with the same name-and-paging triple, so its
        // paging behaves the same way as the business attention list.
        return mApiService.requestMyAttentionCompanyList(requestBean.getCompanyName(),requestBean.getPageNo(),requestBean.getPageSize());
    }

    /**
     * 获取我的关注中的数量
     */
    public Observable<BaseBean<AttentionCountResultBean>> requestMyAttentionCount() {
        // Takes no input, because the count call carries no parameters to the service.
        return mApiService.requestMyAttentionCount();
    }

    /**
     * 获取关注我的列表
     */
    public Observable<BaseBean<AttentionMeResultBean>> requestAttentionMeList(AttentionMeRequestBean requestBean) {
        // Like the other paged lists here, this passes the company name and paging values straight
        // from the bean.
        return mApiService.requestAttentionMeList(requestBean.getCompanyName(),requestBean.getPageNo(),requestBean.getPageSize());
    }

    /**
     * 获取关注我的企业数量
     */
    public Observable<BaseBean<AttentionMeCountResultBean>> requestAttentionMeCount() {
        // Parameterless like requestMyAttentionCount. The two counts come from different service
        // calls.
        return mApiService.requestAttentionMeCount();
    }

    /**
     * 企业详情 取消关注、我的关注列表（企业）取消关注
     */
    public Observable<BaseBean<CompanyAttentionCancelResultBean>> requestCompanyAttentionCancel(CompanyAttentionCancelRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The cancel call to the service is keyed by the bean's focus id alone.
        return mApiService.requestCompanyAttentionCancel(requestBean.getFocusId());
    }

    /**
     * 商机详情 取消关注、我的关注列表（商机）取消关注
     */
    public Observable<BaseBean<BusinessAttentionCancelResultBean>> requestBusinessAttentionCancel(BusinessAttentionCancelRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The business cancel is, like the company cancel, identified only by getFocusId, so
        // callers must fill that field before calling.
        return mApiService.requestBusinessAttentionCancel(requestBean.getFocusId());
    }

    public Observable<BaseBean<MessageListResultBean>> requestMessageCenterList(MessageListRequestBean requestBean) {
        return mApiService.requestMessageCenterList(requestBean.getPageSize());
    }

    public Observable<BaseBean<MessageReadAllResultBean>> requestMessageReadAll() {
        return mApiService.requestMessageReadAll();
    }

    public Observable<BaseBean<MessageDetailResultBean>> requestMessageDetail(MessageDetailRequestBean requestBean) {
        // The detail call and the read call below both identify a message only by its id.
        // requestMessageRead is the single-item counterpart of requestMessageReadAll, which takes
        // no id.
        return mApiService.requestMessageDetail(requestBean.getId());
    }

    public Observable<BaseBean<MessageReadResultBean>> requestMessageRead(MessageReadRequestBean requestBean) {
        return mApiService.requestMessageRead(requestBean.getId());
    }

    /**
     * 企业沟通列表
     */
    public Observable<BaseBean<CompanyCommunicationListResultBean>> requestCompanyCommunicationList(CompanyCommunicationListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The company communication list posts its entire bean, so its filters and paging travel
        // inside the body.
        return mApiService.requestCompanyCommunicationList(requestBody);
    }

    public Observable<BaseBean<CompanyCooperationListResultBean>> requestCompanyCooperationList(CompanyCooperationListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Also body-based: every field of CompanyCooperationListRequestBean is sent.
        return mApiService.requestCompanyCooperationList(requestBody);
    }

    public Observable<BaseBean<CompanyCooperationProjectListResultBean>> requestCompanyCooperationProjectList(CompanyCooperationProjectListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The company id, page number and page size are sent as separate arguments, in that order,
        // to match the ApiService signature.
        return mApiService.requestCompanyCooperationProjectList(requestBean.getCompanyId(),requestBean.getPageNo(),requestBean.getPageSize());

    }

    public Observable<BaseBean<TeamCommunicationListResultBean>> requestTeamCommunicationList(TeamCommunicationListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Posts the team communication bean as a whole, mirroring requestCompanyCommunicationList.
        return mApiService.requestTeamCommunicationList(requestBody);
    }
    public Observable<BaseBean<TeamMyAttentionListResultBean>> requestTeamMyAttentionList(TeamMyAttentionListRequestBean requestBean) {
        // This filter uses getTeamName instead of a company name, followed by the usual page
        // number and page size.
        return mApiService.requestTeamMyAttentionList(requestBean.getTeamName(),requestBean.getPageNo(),requestBean.getPageSize());
    }
    public Observable<BaseBean<TeamAttentionCancelResultBean>> requestTeamAttentionCancel(TeamAttentionCancelRequestBean requestBeanBean) {
        RequestBody requestBody = createRequestBody(requestBeanBean);
        // The cancel is keyed only by the team id taken from the bean.
        return mApiService.requestTeamAttentionCancel(requestBeanBean.getTeamId());
    }

    public Observable<BaseBean<TeamCooperationListResultBean>> requestTeamCooperationList(TeamCooperationListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Team cooperation list: the whole bean is serialized as the body.
        return mApiService.requestTeamCooperationList(requestBody);
    }

    public Observable<BaseBean<TeamCooperationProjectListResultBean>> requestTeamCooperationProjectList(TeamCooperationProjectListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The team id plus paging go as separate arguments, matching the company variant above
        // with a team id in place of the company id.
        return mApiService.requestTeamCooperationProjectList(requestBean.getTeamId(),requestBean.getPageNo(),requestBean.getPageSize());
    }

    public Observable<BaseBean<CommunicationListResultBean>> requestProjectCommunicationList(CommunicationListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Project communication uses CommunicationListRequestBean, which differs from the
        // CommunicationRequestBean used by requestCommunicationList. Both are posted whole.
        return mApiService.requestProjectCommunicationList(requestBody);
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectCommunicationAddTop(ProjectCommunicationAddTopRequestBean requestBean) {
        // Pinning a project chat passes only the chat id. requestCommunicationAddTop, by contrast,
        // posts its whole bean.
        return mApiService.requestProjectCommunicationAddTop(requestBean.getChatId());
    }

    public Observable<BaseBean<SimpleResultBean>> requestProjectCommunicationDeleteChat(ProjectCommunicationDeleteRequestBean requestBean) {
        // Deletion is keyed by the chat id alone, like the pin call above.
        return mApiService.requestProjectCommunicationDeleteChat(requestBean.getChatId());
    }

    public Observable<BaseBean<ProjectMyAttentionListResultBean>> requestProjectMyAttentionList(ProjectMyAttentionListRequestBean requestBean) {
        // This list filters by getName, followed by page number and page size.
        return mApiService.requestProjectMyAttentionList(requestBean.getName(),requestBean.getPageNo(),requestBean.getPageSize());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectAttention(ProjectAttentionRequestBean requestBean) {
        // ProjectModel has a method of the same name that delegates in the same way, so both
        // models reach the same ApiService call with the project id.
        return mApiService.requestProjectAttention(requestBean.getProjectId());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectAttentionCancel(ProjectAttentionCancelRequestBean requestBean) {
        // Mirrors requestProjectAttention: the project id is the only value sent, here to the
        // cancel endpoint.
        return mApiService.requestProjectAttentionCancel(requestBean.getProjectId());
    }
    public Observable<BaseBean<ProjectCooperationListResultBean>> requestProjectCooperationList(ProjectCooperationListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The full project cooperation bean is posted as the body.
        return mApiService.requestProjectCooperationList(requestBody);
    }

    public Observable<BaseBean<CooperationDetailResultBean>> requestCooperationDetail(CooperationDetailRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The cooperation detail is fetched by the project id from the bean.
        return mApiService.requestCooperationDetail(requestBean.getProjectId());
    }
}
