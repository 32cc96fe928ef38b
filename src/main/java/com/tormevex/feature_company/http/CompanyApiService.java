package com.tormevex.feature_company.http;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_company.bean.CompanyCertificationTypeResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamConditionResultBean;
import com.tormevex.feature_company.bean.lookteam.LookTeamResultBean;
import com.tormevex.feature_company.bean.message.AttentionMeCountResultBean;
import com.tormevex.feature_company.bean.message.AttentionMeResultBean;
import com.tormevex.feature_company.bean.message.CommunicationResultBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageDetailResultBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageListResultBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageReadAllResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCancelResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCountResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailBusinessListResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailDeleteResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoUpdateResultBean;
import com.tormevex.feature_company.bean.teammanage.list.AllTeamListResultBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamDeleteResultBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamPublishResultBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamRestartResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopListResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitingListResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamProjectInfoInsertResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoPublishWorkResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.bean.usercenter.AuditQueryResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.EquipmentTypeResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.JobYearTypeResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.MaterialTypeResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;
import com.tormevex.lib_gys.bean.SimpleResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 企业模块接口
 */
public interface CompanyApiService {

    /*****************************公司类********************************/

    /**
     * 公司基本信息表新增如果公司存在则更新基本信息表
     *
     * @param params
     */
    @POST("/app/company/checkOrInsert")
    Observable<BaseBean<SimpleResultBean>> requestCompanyBasicInfoCheckOrInsert(@Body RequestBody params);

    /**
     * 公司性质查询
     *
     * @param companyName 企业名称
     */
    @POST("/app/company/selectByName")
    Observable<BaseBean<CompanyBasicInfoInsertRequestBean>> requestCompanyNature(@Query("companyName") String companyName);

    /**
     * 查询是否提交过审核
     *
     * @param id
     */
    @GET("/app/company/checkCommit")
    Observable<BaseBean<SimpleResultBean>> requestCompanyBasicInfoCheckCommit(@Query("id") int id);

    /**
     * 公司详情 企业基本信息查询---预览界面
     *
     * @param id
     */

    @GET("/app/company/selectCompanyDetail")
    Observable<BaseBean<CompanyBasicInfoPeviewResultBean>> requestCompanyBasicInfoPreview(@Query("id") int id);

    /**
     * 公司详情 企业基本信息
     */

    @GET("/app/company/selectCompanyDetail")
    Observable<BaseBean<CompanyBasicInfoQueryResultBean>> requestCompanyBasicInfoQuery();

    /**
     * 当前企业基本信息
     *
     * @param params
     */

    @POST("/company/info/selectCompanyDetail")
    Observable<BaseBean<CompanyBasicInfoInsertResultBean>> requestCompanyBasicInfoQuery(@Body RequestBody params);

    /**
     * 更新基本信息
     */
    @POST("/app/company/update")
    Observable<BaseBean<SimpleResultBean>> requestCompanyBasicInfoUpdate(@Body RequestBody params);

    /**
     * 基本信息表新增
     */
    @POST("/app/company/insert")
    Observable<BaseBean<CompanyBasicInfoInsertResultBean>> requestCompanyBasicInfoInsert(@Body RequestBody params);

    /**
     * 查询企业资质类型
     *
     * @param categoryCode 企业资质分类编码
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<CompanyCertificationTypeResultBean>> requestCompanyCertificationType(@Query("categoryCode") String categoryCode);

    /****************************项目类*****************************/

    /**
     * 项目列表
     */

    @GET("/app/project/list")
    Observable<BaseBean<ProjectInfoListResultBean>> requestProjectInfoList();

    /**
     * 项目管理展示详情--------预览
     *
     * @param id 项目id
     */
    @GET("/app/project/queryById")
    Observable<BaseBean<ProjectInfoDetailResultBean>> requestProjectInfoDetail(@Query("id") int id);

    /**
     * 项目管理展示绑定项目作业类
     *
     * @param id 项目id
     */
    @GET("/app/project/selectBandingWorkList")
    Observable<BaseBean<ProjectInfoDetailBusinessListResultBean>> requestProjectInfoDetailBusinessList(@Query("projectId") int id);

    /*****
     * 项目管理删除接口
     *
     * @param id 项目id
     */
    @GET("/app/project/delete")
    Observable<BaseBean<ProjectInfoDetailDeleteResultBean>> requestProjectInfoDetailDelete(@Query("id") int id);

    /*****
     * 项目类详情更新接口
     *
     * @param params
     */
    @POST("/app/project/update")
    Observable<BaseBean<ProjectInfoUpdateResultBean>> requestProjectInfoUpdate(@Body RequestBody params);

    /*****
     * 项目类新增接口
     *
     * @param params
     */
    @POST("/app/project/insert")
    Observable<BaseBean<ProjectInfoUpdateResultBean>> requestProjectInfoInsert(@Body RequestBody params);


    /*****************************作业类*****************************/

    /**
     * 工程类型
     *
     * @param categoryCode 工程类型分类编码
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<EngineeringTypeResultBean>> requestEngineeringType(@Query("categoryCode") String categoryCode);

    /**
     * 设备类型
     *
     * @param categoryCode 设备类型分类编码
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<EquipmentTypeResultBean>> requestEquipmentType(@Query("categoryCode") String categoryCode);


    /*****************************队伍类*****************************/

    /**
     * 查询所有队伍
     */
    @GET("/app/teaminfo/selectAllTeam")
    Observable<BaseBean<AllTeamListResultBean>> requestAllTeamList(@Query("teamName") String teamNam);


    /****************************招聘中************************/

    /**
     * 招聘中展示
     */
    @POST("/app/work/list")
    Observable<BaseBean<TeamRecruitingListResultBean>> requestTeamRecruitingList();

    /***************************停止招聘*****************/

    /**
     * 停止招聘 根据状态展示视图
     */
    @POST("/app/work/list")
    Observable<BaseBean<TeamRecruitStopListResultBean>> requestTeamRecruitStopList(@Query("status") int status);


    /**
     * 队伍类型
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<TeamTypeResultBean>> requestTeamType(@Query("categoryCode") String categoryCode);

    /**
     * 队伍列表查询
     *
     * @param params
     */
    @POST("/app/teaminfo/pageList")
    Observable<BaseBean<LookTeamResultBean>> requestLookTeam(@Body RequestBody params);

    /**
     * 队伍筛选条件
     */
    @POST("/sys/category/queryTeamCondition")
    Observable<BaseBean<LookTeamConditionResultBean>> requestLookTeamCondition(@Body RequestBody params);


    /****************************队伍管理：招工条件************************/

    /**
     * 材料类型
     *
     * @param categoryCode 材料类型分类编码
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<MaterialTypeResultBean>> requestMaterialType(@Query("categoryCode") String categoryCode);

    /**
     * 行业年限
     *
     * @param categoryCode 行业年限分类编码
     */
    @GET("/sys/category/selectTree")
    Observable<BaseBean<JobYearTypeResultBean>> requestJobYearType(@Query("categoryCode") String categoryCode);

    /**
     * 新增作业
     */
    @POST("/app/work/insert")
    Observable<BaseBean<LookTeamRequireInfoResultBean>> requestLookTeamRequireInsert(@Body RequestBody params);

    /**
     * 队伍管理：招工条件
     * 作业详情基本信息表回显
     */
    @GET("/app/work/queryById/{id}")
    Observable<BaseBean<LookTeamRequireInfoRequestBean>> requestLookTeamRequireQuery(@Path("id") int id);

    /**
     * 队伍管理：招工条件
     * 更新作业
     */
    @POST("/app/work/update")
    Observable<BaseBean<LookTeamRequireInfoResultBean>> requestLookTeamRequireUpdate(@Body RequestBody params);


    /****************************队伍管理：招工条件:项目信息************************/

    /*新增项目信息*/
    @POST("/app/project/insert")
    Observable<BaseBean<LookTeamProjectInfoInsertResultBean>> requestLookTeamProjectInfoInsert(@Body RequestBody params);



    /*************************队伍管理：招工条件：发布作业****************************/

    /*
    发布作业
     */
    @POST("/app/work/publishWork")
    Observable<BaseBean<LookTeamRequireInfoPublishWorkResultBean>> requestLookTeamRequirePublishWork(@Body RequestBody params);


    /****************************队伍管理：列表选项************************/

    /*
    删除作业
    */

    @POST("/app/work/delete")
    Observable<BaseBean<LookTeamDeleteResultBean>> requestLookTeamDelete(@Query("workId") int workId);

    /*
    重新启动作业
    */

    @POST("/app/work/restart")
    Observable<BaseBean<LookTeamRestartResultBean>> requestLookTeamRestart(@Query("workId") int workId);


    /*
    发布作业
    */

    @GET("/app/work/publish/{id}")
    Observable<BaseBean<LookTeamPublishResultBean>> requestLookTeamPublish(@Path("id") int id);

    /***********************************停止招聘**********************************/

    /*
    招聘详情，点击停止招聘
  */

    @POST("/app/publish/work/closeWork")
    Observable<BaseBean<TeamRecruitStopResultBean>> requestTeamRecruitStop(@Body RequestBody params);


    /**************************************沟通*******************************/
    //获取消息列表
    @GET("/company/chat/pageList")
    Observable<BaseBean<CommunicationResultBean>> requestCommunicationList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("teamName") String teamName);

    //删除列表
    @POST("/company/chat/deleteChat")
    Observable<BaseBean<SimpleResultBean>> requestCommunicationDeleteChat(@Query("id") int id);

    //置顶
    @POST("/company/chat/addTop")
    Observable<BaseBean<SimpleResultBean>> requestCommunicationAddTop(@Query("id") int id);


    /**************************************消息中心***************************/

    /*
    消息中心列表
    */

    @GET("/app/announcement/listByUser")
    Observable<BaseBean<MessageListResultBean>> requestMessageCenterList(@Query("pageSize") int pageSize);


    /*
     * 消息详情
     */

    @POST("/app/announcement/queryById")
    Observable<BaseBean<MessageDetailResultBean>> requestMessageDetail(@Query("id") int id);


    /*
    全部标为已读
    */

    @POST("/app/announcementSend/readAll")
    Observable<BaseBean<MessageReadAllResultBean>> requestMessageReadAll();


    /**************************************我的关注***************************/

    /*
       获取关注的队伍数量
    */

    @GET("/company/focus/selectFocusNum")
    Observable<BaseBean<MyAttentionCountResultBean>> requestMyAttentionCount();

    /*
       获取关注的队伍列表数据
    */

    @POST("/company/focus/selectSubTeamList")
    Observable<BaseBean<MyAttentionResultBean>> requestMyAttentionList(@Query("teamName") String teamName, @Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 取消关注
     */
    @GET("/company/focus/delete")
    Observable<BaseBean<MyAttentionCancelResultBean>> requestMyAttentionCancel(@Query("teamId") int id);


    /****************************************关注我的********************/

    /*
       获取关注公司数量
    */

    @GET("/company/focus/selectTeamFocusNum")
    Observable<BaseBean<AttentionMeCountResultBean>> requestAttentionMeCount();

    /*
       获取关注公司列表数据
    */

    @POST("/company/focus/selectSubCompanyList")
    Observable<BaseBean<AttentionMeResultBean>> requestAttentionMeList(@Query("teamName") String teamName, @Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize);

    /***********************************************用户中心*************************/

    /*
    审核查询列表
    */

    @POST("/app/company/queryList")
    Observable<BaseBean<AuditQueryResultBean>> requestAuditQueryList();


}
