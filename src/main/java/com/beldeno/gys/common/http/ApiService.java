/*
 * Declares the HTTP endpoints the app calls on its backend, as a Retrofit service interface whose
 * implementation is generated at runtime by a Retrofit instance configured elsewhere. Each method
 * maps one server path to a typed reply: the response is read into a BaseBean wrapper around a
 * per-endpoint result bean, and it is delivered as an RxJava Observable, so callers choose threads
 * and error handling when they subscribe. Requests carry data in one of three ways: a prebuilt
 * OkHttp RequestBody, URL query parameters, or a path segment. The caller has to serialize a
 * RequestBody in whatever format the server expects. Several methods share a path but declare
 * different result types. Examples are the four category-tree lookups keyed by categoryCode and
 * the two callers of /company/publish/pageList. In those cases only the declared bean decides how
 * the same kind of reply is parsed.
 */
package com.beldeno.gys.common.http;

import com.common.lib_base.common.http.bean.BaseBean;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelResultBean;
import com.beldeno.gys.bean.business.BusinessAttentionResultBean;
import com.beldeno.gys.bean.business.BusinessDetailResultBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelResultBean;
import com.beldeno.gys.bean.company.CompanyAttentionResultBean;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessResultBean;
import com.beldeno.gys.bean.company.CompanyDetailResultBean;
import com.beldeno.gys.bean.company.CompanyProjectListResultBean;
import com.beldeno.gys.bean.home.CompanyPublishListResultBean;
import com.beldeno.gys.bean.login.CheckCodeResultBean;
import com.beldeno.gys.bean.login.LoginResultBean;
import com.beldeno.gys.bean.login.ModifyPwdResultBean;
import com.beldeno.gys.bean.login.RegisterResultBean;
import com.beldeno.gys.bean.login.ResetPwdResultBean;
import com.beldeno.gys.bean.login.SmsResultBean;
import com.beldeno.gys.bean.message.AttentionMeCountResultBean;
import com.beldeno.gys.bean.message.AttentionMeResultBean;
import com.beldeno.gys.bean.message.CommunicationResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageDetailResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageListResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadAllResultBean;
import com.beldeno.gys.bean.message.messagecenter.MessageReadResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionBusinessResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionCompanyResultBean;
import com.beldeno.gys.bean.message.myattention.AttentionCountResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeChartResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeCountResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeListResultBean;
import com.beldeno.gys.bean.messagev2.CommunicationListResultBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCommunicationListResultBean;
import com.beldeno.gys.bean.messagev2.company.CompanyCooperationListResultBean;
import com.beldeno.gys.bean.messagev2.cooperation.CompanyCooperationProjectListResultBean;
import com.beldeno.gys.bean.messagev2.cooperation.TeamCooperationProjectListResultBean;
import com.beldeno.gys.bean.messagev2.cooperation.detail.CooperationDetailResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCooperationListResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectMyAttentionListResultBean;
import com.beldeno.gys.bean.messagev2.team.TeamCommunicationListResultBean;
import com.beldeno.gys.bean.messagev2.team.TeamCooperationListResultBean;
import com.beldeno.gys.bean.messagev2.team.TeamMyAttentionListResultBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.project.list.ProjectAllListResultBean;
import com.beldeno.gys.bean.project.list.ProjectMyListResultBean;
import com.beldeno.gys.bean.project.list.SelectListByNameResultBean;
import com.beldeno.gys.bean.project.manage.ProjectAttentionTeamListResultBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectTeamNumResultBean;
import com.beldeno.gys.bean.report.ReportResultBean;
import com.beldeno.gys.bean.search.BusinessSearchResultBean;
import com.beldeno.gys.bean.search.CompanySearchResultBean;
import com.beldeno.gys.bean.setting.CutAccountRoleResultBean;
import com.beldeno.gys.bean.setting.ExitResultBean;
import com.beldeno.gys.bean.setting.LogoutResultBean;
import com.beldeno.gys.bean.setting.UpdateAccountResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberAddResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberDeleteResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberEducationExperienceAddResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberEducationExperienceQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberEducationExperienceUpdateResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberProjectExperienceAddResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberProjectExperienceQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberProjectExperienceUpdateResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberQueryResultBean;
import com.beldeno.gys.bean.teamcoremember.TeamCoreMemberUpdateResultBean;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamBasicInfoSubmitAuditResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDetailInfoAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDetailInfoQueryResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDetailInfoUpdateResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDeviceAddResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDeviceQueryResultBean;
import com.beldeno.gys.bean.teaminfo.TeamDeviceUpdateResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionCancelResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamAttentionResultBean;
import com.beldeno.gys.bean.teaminfo.detail.TeamDetailResultBean;
import com.beldeno.gys.bean.teaminfo.intro.TeamIntroResultBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamAllListResultBean;
import com.beldeno.gys.bean.teaminfo.lookteam.TeamMyListResultBean;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;
import com.beldeno.gys.bean.teaminfo.require.detail.TeamRequireDetailResultBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.bean.type.CompanyConditionResultBean;
import com.beldeno.gys.bean.type.TeamTypeResultBean;
import com.beldeno.gys.bean.type.common.CommonTypeResultBean;
import com.beldeno.gys.bean.type.device.EquipmentTypeResultBean;
import com.beldeno.gys.bean.type.jobyear.JobYearTypeResultBean;
import com.beldeno.gys.bean.type.lookteam.LookTeamConditionResultBean;
import com.beldeno.gys.bean.type.material.MaterialTypeResultBean;
import com.beldeno.gys.bean.type.technicallevel.TechnicalLevelResultBean;
import com.beldeno.gys.bean.usercenter.RefreshResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamAreaResultBean;
import com.beldeno.gys.bean.usercenter.UpdateTeamStatusResultBean;
import com.beldeno.gys.bean.usercenter.UserCenterResultBean;
import com.beldeno.gys.bean.usercenter.UserTeamTypeResultBean;
import com.beldeno.gys.bean.usercenter.audit.AuditDetailResultBean;
import com.beldeno.gys.bean.usercenter.audit.AuditListResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 请求登录（密码方式）
     *
     * @return
     */
    @POST("/app/tenant/login")
    Observable<BaseBean<LoginResultBean>> requestLoginPwd(@Body RequestBody body);

    /**
     * 请求登录（短信验证码方式）
     *
     * @return
     */
    @POST("/app/tenant/phoneCodeLogin")
    Observable<BaseBean<LoginResultBean>> requestLoginSms(@Body RequestBody body);

    /**
     * 请求短信验证码
     *
     * @return
     */
    @GET("/app/tenant/sendSms")
    Observable<BaseBean<SmsResultBean>> requestSms(@Query("phone") String phone);

    /**
     * 注册，创建账号
     *
     * @return
     */
    @POST("/app/tenant/register")
    Observable<BaseBean<RegisterResultBean>> requestRegister(@Body RequestBody body);

    /**
     * 检查短信验证码
     *
     * @param code
     * @param phone
     * @return
     */
    @GET("/app/tenant/checkPhoneCode")
    Observable<BaseBean<CheckCodeResultBean>> requestCheckCode(@Query("code") String code, @Query("phone") String phone);

    /**
     * 重置密码
     *
     * @param body
     * @return
     */
    @POST("/app/tenant/repass")
    Observable<BaseBean<ResetPwdResultBean>> requestResetPwd(@Body RequestBody body);

    /**
     * 修改密码
     *
     * @param body
     * @return
     */
    @POST("/app/team/updatePwd")
    Observable<BaseBean<ModifyPwdResultBean>> requestModifyPwd(@Body RequestBody body);

    /**
     * 判断团队名称
     *
     * @param body
     * @return
     */
    @POST("/team/selectTeamName")
    Observable<BaseBean<TeamBasicInfoAddResultBean>> requestJudgeTeamName(@Body RequestBody body);

    /**
     * 添加团队基本信息
     *
     * @param body
     * @return
     */
    @POST("/team/insertBasicInfo")
    Observable<BaseBean<TeamBasicInfoAddResultBean>> requestTeamBasicInfoAdd(@Body RequestBody body);

    /**
     * 获取类型接口
     *
     * @param categoryCode
     * @return
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<TeamTypeResultBean>> requestTeamType(@Query("categoryCode") String categoryCode);

    /**
     * 修改团队基本信息
     *
     * @param body
     * @return
     */
    @POST("/team/updateBasicInfo")
    Observable<BaseBean<TeamBasicInfoAddResultBean>> requestTeamBasicInfoUpdate(@Body RequestBody body);

    /**
     * 询问团队基本信息
     *
     * @param body
     * @return
     */
    @POST("team/queryBasicInfo")
    Observable<BaseBean<TeamBasicInfoAddRequestBean>> requestTeamBasicInfoQuery(@Body RequestBody body);

    /**
     * 提交团队基本信息审核
     *
     * @param teamId
     * @return
     */
    @POST("/team/checkCommit")
    Observable<BaseBean<TeamBasicInfoSubmitAuditResultBean>> requestTeamBasicInfoSubmitAudit(@Query("teamId") int teamId);

    /**
     * 添加团队详情信息
     *
     * @param body
     * @return
     */
    @POST("/team/insert")
    Observable<BaseBean<TeamDetailInfoAddResultBean>> requestTeamDetailInfoAdd(@Body RequestBody body);

    /**
     * 修改团队详情信息
     *
     * @param body
     * @return
     */
    @POST("/team/update")
    Observable<BaseBean<TeamDetailInfoUpdateResultBean>> requestTeamDetailInfoUpdate(@Body RequestBody body);

    /**
     * 询问团队详情信息
     *
     * @param body
     * @return
     */
    @POST("/team/queryTeamInfo")
    Observable<BaseBean<TeamDetailInfoQueryResultBean>> requestTeamDetailInfoQuery(@Body RequestBody body);

    /**
     * 查询团队简介
     *
     * @return
     */
    @POST("/team/selectTeamInfo")
    Observable<BaseBean<TeamIntroResultBean>> requestTeamIntro();

    /**
     * 新增团队设备信息
     *
     * @param body
     * @return
     */
    @POST("/team/equipment/insert")
    Observable<BaseBean<TeamDeviceAddResultBean>> requestTeamDeviceAdd(@Body RequestBody body);

    /**
     * 修改团队设备信息
     *
     * @param body
     * @return
     */
    @POST("/team/equipment/update")
    Observable<BaseBean<TeamDeviceUpdateResultBean>> requestTeamDeviceUpdate(@Body RequestBody body);

    /**
     * 询问团队设备
     *
     * @param body
     * @return
     */
    @POST("/team/equipment/selectTree")
    Observable<BaseBean<TeamDeviceQueryResultBean>> requestTeamDeviceQuery(@Body RequestBody body);

    /**
     * 新增团队核心成员信息
     *
     * @param body
     * @return
     */
    @POST("/team/person/insert")
    Observable<BaseBean<TeamCoreMemberAddResultBean>> requestTeamCoreMemberAdd(@Body RequestBody body);

    /**
     * 修改团队核心成员信息
     *
     * @param body
     * @return
     */
    @POST("/team/person/update")
    Observable<BaseBean<TeamCoreMemberUpdateResultBean>> requestTeamCoreMemberUpdate(@Body RequestBody body);

    /**
     * 询问团队核心成员
     *
     * @param id
     * @return
     */
    @GET("/team/person/queryById/{id}")
    Observable<BaseBean<TeamCoreMemberQueryResultBean>> requestTeamCoreMemberQuery(@Path("id") int id);

    /**
     * 删除团队核心成员信息
     *
     * @param id
     * @return
     */
    @GET("/team/person/delete")
    Observable<BaseBean<TeamCoreMemberDeleteResultBean>> requestTeamCoreMemberDelete(@Query("id") int id);

    /**
     * 修改教育经历
     *
     * @param body
     * @return
     */
    @POST("/team/person/education/update")
    Observable<BaseBean<TeamCoreMemberEducationExperienceUpdateResultBean>> requestTeamCoreMemberEducationExperienceUpdate(@Body RequestBody body);

    /**
     * 教育经历详情
     *
     * @param id
     * @return
     */
    @GET("/team/person/education/queryById")
    Observable<BaseBean<TeamCoreMemberEducationExperienceQueryResultBean>> requestTeamCoreMemberEducationExperienceQuery(@Query("id") int id);

    /**
     * 添加教育经历
     *
     * @param body
     * @return
     */
    @POST("/team/person/education/insert")
    Observable<BaseBean<TeamCoreMemberEducationExperienceAddResultBean>> requestTeamCoreMemberEducationExperienceAdd(@Body RequestBody body);

    /**
     * 修改项目经验
     *
     * @param body
     * @return
     */
    @POST("/team/person/project/update")
    Observable<BaseBean<TeamCoreMemberProjectExperienceUpdateResultBean>> requestTeamCoreMemberProjectExperienceUpdate(@Body RequestBody body);

    /**
     * 询问项目经验
     *
     * @param id
     * @return
     */
    @GET("/team/person/queryById")
    Observable<BaseBean<TeamCoreMemberProjectExperienceQueryResultBean>> requestTeamCoreMemberProjectExperienceQuery(@Query("id") int id);

    /**
     * 添加项目经验
     *
     * @param body
     * @return
     */
    @POST("/team/person/project/insert")
    Observable<BaseBean<TeamCoreMemberProjectExperienceAddResultBean>> requestTeamCoreMemberProjectExperienceAdd(@Body RequestBody body);

    /**
     * 首页团队列表
     *
     * @return
     */
    @POST("/app/teaminfo/pageList")
    Observable<BaseBean<TeamAllListResultBean>> requestTeamAllList(@Body RequestBody body);

    /**
     * 首页筛选条件
     *
     * @return
     */
    @POST("/sys/category/queryTeamCondition")
    Observable<BaseBean<LookTeamConditionResultBean>> requestLookTeamCondition(@Body RequestBody body);

    /**
     * 团队合作列表
     *
     * @return
     */
    @POST("/app/teaminfo/selectTeamworkList")
    Observable<BaseBean<TeamCooperationListResultBean>> requestTeamCooperationList(@Body RequestBody body);

    /**
     * 团队合作列表招标项目
     *
     * @return
     */
    @POST("/app/teaminfo/selectProjectListByTeamId")
    Observable<BaseBean<TeamCooperationProjectListResultBean>> requestTeamCooperationProjectList(@Query("teamId") int teamId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 请求刷新团队信息
     *
     * @return
     */
    @GET("/app/team/refreshTeamInfo")
    Observable<BaseBean<RefreshResultBean>> requestRefreshTeamInfo(@Query("teamId") int teamId);

    /**
     * 修改团队单位的区域
     *
     * @param body
     * @return
     */
    @POST("/app/team/updateTeamArea")
    Observable<BaseBean<UpdateTeamAreaResultBean>> requestUpdateTeamArea(@Body RequestBody body);

    /**
     * 刷新团队单位状态
     *
     * @param status
     * @return
     */
    @GET("/app/team/updateTeamStatus")
    Observable<BaseBean<UpdateTeamStatusResultBean>> requestUpdateTeamStatus(@Query("status") int status);

    /**
     * 用户中心信息
     *
     * @param body
     * @return
     */
    @POST("/app/team/selectInfo")
    Observable<BaseBean<UserCenterResultBean>> requestUserCenter(@Body RequestBody body);

    /**
     * 查询团队模式标签
     *
     * @return
     */
    @GET("/team/info/getTeamType")
    Observable<BaseBean<UserTeamTypeResultBean>> requestUserTeamType();

    /**
     * 审核信息查询列表
     *
     * @return
     */
    @GET("/app/teaminfo/selectCheckList")
    Observable<BaseBean<AuditListResultBean>> requestAuditQueryList();

    /**
     * 审核详情
     *
     * @return
     */
    @GET("/app/teaminfo/queryCheckById/{id}")
    Observable<BaseBean<AuditDetailResultBean>> requestAuditDetail(@Path("id") int id);

    /**
     * 查询筛选条件
     *
     * @return
     */
    @POST("/sys/category/queryCompanyCondition")
    Observable<BaseBean<CompanyConditionResultBean>> requestCompanyCondition(@Body RequestBody body);

    /**
     * 企业主页列表接口
     *
     * @param body
     * @return
     */
    @POST("/company/publish/pageList")
    Observable<BaseBean<CompanyPublishListResultBean>> requestCompanyPublishList(@Body RequestBody body);


    /**
     * 企业合作列表
     *
     * @param body
     * @return
     */
    @POST("/app/project/teamworkCompanyList")
    Observable<BaseBean<CompanyCooperationListResultBean>> requestCompanyCooperationList(@Body RequestBody body);

    /**
     * 企业招标项目列表
     *
     * @return
     */
    @POST("/app/project/selectProjectListByCompanyId")
    Observable<BaseBean<CompanyCooperationProjectListResultBean>> requestCompanyCooperationProjectList(@Query("companyId") int companyId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 企业关注列表（我关注的）
     *
     * @param teamName
     * @param pageNo
     * @param pageSize
     * @return
     */
    @POST("/company/focus/selectSubTeamList")
    Observable<BaseBean<TeamMyAttentionListResultBean>> requestTeamMyAttentionList(@Query("teamName") String teamName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 关注团队
     *
     * @return
     */
    @GET("/company/focus/insert")
    Observable<BaseBean<TeamAttentionResultBean>> requestTeamAttention(@Query("teamId") int teamId);

    /**
     * 取消关注团队
     *
     * @return
     */
    @GET("/company/focus/delete")
    Observable<BaseBean<TeamAttentionCancelResultBean>> requestTeamAttentionCancel(@Query("teamId") int teamId);

    /**
     * 团队详情
     *
     * @return
     */
    @POST("/app/teaminfo/selectTeamShowDetail")
    Observable<BaseBean<TeamDetailResultBean>> requestTeamDetail(@Query("teamId") int teamId);

    /**
     * 我的团队列表
     *
     * @return
     */
    @POST("/app/teaminfo/selectList")
    Observable<BaseBean<TeamMyListResultBean>> requestTeamMyList(@Body RequestBody body);

    /**
     * 企业详情
     *
     * @return
     */
    @POST("/app/company/queryById")
    Observable<BaseBean<CompanyDetailResultBean>> requestCompanyDetail(@Query("id") int id);

    /**
     * 企业主页发布的项目
     *
     * @return
     */
    @POST("/company/publish/selectWorkList")
    Observable<BaseBean<CompanyDetailPublishBusinessResultBean>> requestCompanyDetailPublishBusiness(@Body RequestBody body);

    /**
     * 企业详情里的当前招标
     *
     * @return
     */
    @GET("/app/project/currentCompanyProject")
    Observable<BaseBean<CompanyProjectListResultBean>> requestCompanyDetailProjectList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("companyId") int companyId);

    /**
     * 商业达人列表
     *
     * @param body
     * @return
     */
    @POST("/company/publish/pageList")
    Observable<BaseBean<BusinessSearchResultBean>> requestBusinessSearch(@Body RequestBody body);

    /**
     * 企业秀列表
     *
     * @param body
     * @return
     */
    @POST("/company/show/pageList")
    Observable<BaseBean<CompanySearchResultBean>> requestCompanySearch(@Body RequestBody body);

    /**
     * 查询筛选条件
     *
     * @return
     */
    @POST("/sys/category/queryWorkCondition")
    Observable<BaseBean<BusinessConditionResultBean>> requestBusinessCondition(@Body RequestBody body);

    /**
     * 业务发布-我的详情
     *
     * @param id
     * @return
     */
    @POST("/app/publish/work/queryById/{id}")
    Observable<BaseBean<BusinessDetailResultBean>> requestPublishDetail(@Path("id") int id);

    /**
     * 消息中心-我看过（次数）
     *
     * @return
     */
    @GET("/company/lookTeam/selectLookNum")
    Observable<BaseBean<ReadMeCountResultBean>> requestReadMeCount();

    /**
     * 消息中心-我看过（柱状图）
     *
     * @return
     */
    @GET("/company/lookTeam/selectLookCount")
    Observable<BaseBean<ReadMeChartResultBean>> requestReadMeChart();

    /**
     * 消息中心-我看过（列表）
     *
     * @return
     */
    @GET("/company/lookTeam/pageList")
    Observable<BaseBean<ReadMeListResultBean>> requestReadMeList(@Query("companyName") String companyName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 消息中心-关注我的（次数）
     *
     * @return
     */
    @GET("/company/focus/selectFocusNum")
    Observable<BaseBean<AttentionMeCountResultBean>> requestAttentionMeCount();

    /**
     * 消息中心-关注我的（列表）
     *
     * @return
     */
    @GET("/company/focus/pageList")
    Observable<BaseBean<AttentionMeResultBean>> requestAttentionMeList(@Query("companyName") String companyName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 消息中心-我的关注（次数）
     *
     * @return
     */
    @GET("/focus/work/selectFocusNum")
    Observable<BaseBean<AttentionCountResultBean>> requestMyAttentionCount();

    /**
     * 消息中心-我的关注（商业机会列表）
     *
     * @return
     */
    @GET("/focus/work/pageList")
    Observable<BaseBean<AttentionBusinessResultBean>> requestMyAttentionBusinessList(@Query("companyName") String companyName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 消息中心-我的关注（企业秀列表）
     *
     * @return
     */
    @GET("/focus/company/subCompanyList")
    Observable<BaseBean<AttentionCompanyResultBean>> requestMyAttentionCompanyList(@Query("companyName") String companyName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 消息中心-我的关注-添加关注
     *
     * @return
     */
    @GET("/focus/work/insert")
    Observable<BaseBean<BusinessAttentionResultBean>> requestBusinessAttention(@Query("workId") int workId);

    /**
     * 消息中心-我的关注-取消关注
     *
     * @return
     */
    @GET("/focus/work/delete")
    Observable<BaseBean<BusinessAttentionCancelResultBean>> requestBusinessAttentionCancel(@Query("focusId") int focusId);

    /**
     * 消息中心-我的关注-添加关注
     *
     * @return
     */
    @GET("/focus/company/insert")
    Observable<BaseBean<CompanyAttentionResultBean>> requestCompanyAttention(@Query("companyId") int companyId);

    /**
     * 消息中心-我的关注-取消关注
     *
     * @return
     */
    @GET("/focus/company/delete")
    Observable<BaseBean<CompanyAttentionCancelResultBean>> requestCompanyAttentionCancel(@Query("companyId") int companyId);

    /**
     * 消息沟通（会话列表）
     *
     * @return
     */
    @POST("/team/chat/pageList")
    Observable<BaseBean<CommunicationResultBean>> requestCommunicationList(@Body RequestBody body);

    /**
     * 消息沟通（删除）
     *
     * @return
     */
    @POST("/team/chat/deleteChat")
    Observable<BaseBean<SimpleResultBean>> requestCommunicationDeleteChat(@Body RequestBody body);

    /**
     * 消息沟通（置顶）
     *
     * @return
     */
    @POST("/team/chat/addTop")
    Observable<BaseBean<SimpleResultBean>> requestCommunicationAddTop(@Body RequestBody body);


    /**
     * 消息中心（系统消息列表）
     *
     * @return
     */
    @GET("/app/announcement/listByUser")
    Observable<BaseBean<MessageListResultBean>> requestMessageCenterList(@Query("pageSize") int pageSize);

    /**
     * 消息中心（系统消息详情）
     *
     * @return
     */
    @POST("/app/announcement/queryById")
    Observable<BaseBean<MessageDetailResultBean>> requestMessageDetail(@Query("id") int id);

    /**
     * 消息中心（标记一条消息已读）
     *
     * @return
     */
    @POST("/app/announcementSend/editByAnntIdAndUserId")
    Observable<BaseBean<MessageReadResultBean>> requestMessageRead(@Query("anntId") int anntId);

    /**
     * 消息中心（标记全部消息已读）
     *
     * @return
     */
    @POST("/app/announcementSend/readAll")
    Observable<BaseBean<MessageReadAllResultBean>> requestMessageReadAll();

    /**
     * 腾讯IM（获取UserSig字段）
     *
     * @return
     */
    @POST("/tencent/im/generateUserSig")
    Observable<BaseBean<SimpleResultBean>> requestTencentIMUserSig(@Body RequestBody body);


    /**
     * 设备类型
     *
     * @param categoryCode
     * @return
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<EquipmentTypeResultBean>> requestEquipmentType(@Query("categoryCode") String categoryCode);

    /**
     * 材料类型
     *
     * @param categoryCode
     * @return
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<MaterialTypeResultBean>> requestMaterialType(@Query("categoryCode") String categoryCode);

    /**
     * 技术等级
     *
     * @param dictCode
     * @return
     */
    @POST("/sys/dict/selectDictByCode")
    Observable<BaseBean<TechnicalLevelResultBean>> requestTechnicalLevelType(@Query("dictCode") String dictCode);

    /**
     * 从业年限
     *
     * @param categoryCode
     * @return
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<JobYearTypeResultBean>> requestJobYearType(@Query("categoryCode") String categoryCode);

    /**
     * 分类节点查询
     *
     * @param categoryCode
     * @return
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<CommonTypeResultBean>> requestCommonType(@Query("categoryCode") String categoryCode);

    /**
     * 申请新增项目
     *
     * @param body
     * @return
     */
    @POST("/app/project/insertPro")
    Observable<BaseBean<SimpleResultBean>> requestProjectInfoInsert(@Body RequestBody body);

    /**
     * 申请编辑项目
     *
     * @param body
     * @return
     */
    @POST("/app/project/updatePro")
    Observable<BaseBean<SimpleResultBean>> requestProjectInfoUpdate(@Body RequestBody body);

    /**
     * 询问项目详情
     *
     * @param id
     * @return
     */
    @GET("/app/project/queryById")
    Observable<BaseBean<ProjectInfoBean>> requestProjectInfoQuery(@Query("id") int id);

    /**
     * 申请发布项目
     *
     * @param body
     * @return
     */
    @POST("/app/project/publishProject")
    Observable<BaseBean<SimpleResultBean>> requestProjectInfoPublish(@Body RequestBody body);

    /**
     * 发布项目共享团队
     *
     * @param body
     * @return
     */
    @POST("/app/publish/work/insert")
    Observable<BaseBean<SimpleResultBean>> requestProjectInfoTeamInsert(@Body RequestBody body);

    /**
     * 关闭项目共享团队
     *
     * @param body
     * @return
     */
    @POST("/app/publish/work/closeWork")
    Observable<BaseBean<SimpleResultBean>> requestProjectInfoTeamClose(@Body RequestBody body);

    /**
     * 开启共享团队
     *
     * @param workId
     * @return
     */
    @POST("/app/publish/work/openWork")
    Observable<BaseBean<SimpleResultBean>> requestProjectInfoTeamOpen(@Query("workId") int workId);

    /**
     * 共享团队删除
     *
     * @param workId
     * @return
     */
    @POST("/app/publish/work/delete")
    Observable<BaseBean<SimpleResultBean>> requestProjectInfoTeamDelete(@Query("workId") int workId);

    /**
     * 修改发布项目共享团队
     *
     * @param body
     * @return
     */
    @POST("/app/publish/work/update")
    Observable<BaseBean<SimpleResultBean>> requestProjectInfoTeamUpdate(@Body RequestBody body);

    /**
     * 项目管理页面列表
     *
     * @param status
     * @return
     */
    @GET("/app/project/selectListByStatus")
    Observable<BaseBean<ProjectManageListResultBean>> requestProjectManageList(@Query("status") int status);

    /**
     * 项目管理获取项目共享团队数量
     *
     * @param projectId
     * @return
     */
    @GET("/app/project/selectProjectWorkNum")
    Observable<BaseBean<ProjectTeamNumResultBean>> requestProjectTeamNum(@Query("projectId") int projectId);

    /**
     * 项目管理删除项目
     *
     * @param id
     * @return
     */
    @GET("/app/project/delete")
    Observable<BaseBean<SimpleResultBean>> requestProjectDelete(@Query("id") int id);

    /**
     * 项目管理关闭项目
     *
     * @param projectId
     * @return
     */
    @GET("/app/project/closeProject")
    Observable<BaseBean<SimpleResultBean>> requestProjectClose(@Query("projectId") int projectId);

    /**
     * 项目管理开启项目
     *
     * @param projectId
     * @return
     */
    @GET("/app/project/openProject")
    Observable<BaseBean<SimpleResultBean>> requestProjectOpen(@Query("projectId") int projectId);

    /**
     * 项目管理刷新项目
     *
     * @param projectId
     * @return
     */
    @GET("/app/project/refreshProject")
    Observable<BaseBean<SimpleResultBean>> requestProjectRefresh(@Query("projectId") int projectId);

    /**
     * 项目关注团队列表
     *
     * @param body
     * @return
     */
    @POST("/app/project/focus/selectTeamListByProjectId")
    Observable<BaseBean<ProjectAttentionTeamListResultBean>> requestProjectAttentionTeamList(@Body RequestBody body);

    /**
     * 我关注的列表
     *
     * @param searchKey
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/app/project/focus/pageList")
    Observable<BaseBean<ProjectMyAttentionListResultBean>> requestProjectMyAttentionList(@Query("name") String searchKey, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 关注项目
     *
     * @param projectId
     * @return
     */
    @GET("/app/project/focus/insert")
    Observable<BaseBean<SimpleResultBean>> requestProjectAttention(@Query("projectId") int projectId);

    /**
     * 取消关注项目
     *
     * @param projectId
     * @return
     */
    @GET("app/project/focus/delete")
    Observable<BaseBean<SimpleResultBean>> requestProjectAttentionCancel(@Query("projectId") int projectId);

    /**
     * 项目合作列表
     *
     * @param body
     * @return
     */
    @POST("app/project/teamworkProjectList")
    Observable<BaseBean<ProjectCooperationListResultBean>> requestProjectCooperationList(@Body RequestBody body);

    /**
     * 项目沟通接口
     *
     * @param body
     * @return
     */
    @POST("/app/team/chat/pageList")
    Observable<BaseBean<CommunicationListResultBean>> requestProjectCommunicationList(@Body RequestBody body);

    /**
     * 根据名字搜和自己签约过的项目方
     *
     * @param body
     * @return
     */
    @POST("/app/teaminfo/selectListByName")
    Observable<BaseBean<SelectListByNameResultBean>> requestSelectListByName(@Body RequestBody body);

    /**
     * 全部项目列表
     *
     * @param body
     * @return
     */
    @POST("/app/teaminfo/queryAllProjectPageList")
    Observable<BaseBean<ProjectAllListResultBean>> requestProjectAllList(@Body RequestBody body);

    /**
     * 我的项目列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @POST("/app/teaminfo/queryProjectPageList")
    Observable<BaseBean<ProjectMyListResultBean>> requestProjectMyList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 项目详情
     *
     * @param projectId
     * @return
     */
    @GET("/app/project/projectDetail")
    Observable<BaseBean<ProjectDetailResultBean>> requestProjectDetail(@Query("projectId") int projectId);

    /**
     * 项目合作详情
     *
     * @param projectId
     * @return
     */
    @POST("/app/teaminfo/teamworkDetail")
    Observable<BaseBean<CooperationDetailResultBean>> requestCooperationDetail(@Query("projectId") int projectId);

    /**
     * 新增会话接口
     *
     * @param projectId
     * @return
     */
    @GET("/app/team/chat/insert")
    Observable<BaseBean<SimpleResultBean>> requestProjectCommunicationInsert(@Query("projectId") int projectId);

    /**
     * 根据chatId置顶
     *
     * @param chatId
     * @return
     */
    @POST("/app/team/chat/top")
    Observable<BaseBean<SimpleResultBean>> requestProjectCommunicationAddTop(@Query("chatId") int chatId);

    /**
     * 根据chatId删除会话接口
     *
     * @param chatId
     * @return
     */
    @GET("/app/team/chat/delete")
    Observable<BaseBean<SimpleResultBean>> requestProjectCommunicationDeleteChat(@Query("chatId") int chatId);

    /**
     * 企业沟通
     *
     * @param body
     * @return
     */
    @POST("/company/chat/queryList")
    Observable<BaseBean<CompanyCommunicationListResultBean>> requestCompanyCommunicationList(@Body RequestBody body);

    /**
     * 新增会话
     *
     * @param teamId
     * @return
     */
    @POST("/company/chat/insert")
    Observable<BaseBean<SimpleResultBean>> requestTeamCommunicationInsert(@Query("teamId") int teamId);

    /**
     * 团队沟通列表
     *
     * @param body
     * @return
     */
    @POST("/team/chat/pageList")
    Observable<BaseBean<TeamCommunicationListResultBean>> requestTeamCommunicationList(@Body RequestBody body);

    /**
     * 切换账号角色
     *
     * @param type
     * @return
     */
    @POST("/app/team/cutAccountRole")
    Observable<BaseBean<CutAccountRoleResultBean>> requestCutAccountRole(@Query("type") int type);

    /**
     * 用code和新手机号修改账号
     *
     * @param code
     * @param newPhone
     * @return
     */
    @POST("/app/team/updateAccount")
    Observable<BaseBean<UpdateAccountResultBean>> requestUpdateAccount(@Query("code") String code, @Query("newPhone") String newPhone);

    /**
     * 注销此账号
     *
     * @param body
     * @return
     */
    @POST("/app/tenant/delAccount")
    Observable<BaseBean<LogoutResultBean>> requestLogout(@Body RequestBody body);

    /**
     * 退出此账号
     *
     * @param body
     * @return
     */
    @POST("/app/tenant/logout")
    Observable<BaseBean<ExitResultBean>> requestExit(@Body RequestBody body);

    /**
     * 提交举报
     *
     * @param body
     * @return
     */
    @POST("/customer/complaint/submitComplaint")
    Observable<BaseBean<ReportResultBean>> requestReport(@Body RequestBody body);

    /**
     * 团队需求详情
     *
     * @param workId
     * @return
     */
    @POST("/app/publish/work/selectById")
    Observable<BaseBean<TeamRequireDetailResultBean>> requestTeamRequireDetail(@Query("workId") int workId);
}
