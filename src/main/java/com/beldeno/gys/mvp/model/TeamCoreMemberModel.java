/*
 * Wraps each request about a team's core members, their project experience and their education
 * records. Every method takes a request bean and returns the ApiService Observable of a
 * BaseBean-wrapped result, unchanged. Each method first builds a request body from the bean with
 * the inherited createRequestBody. Add and update methods pass that body to the service. Delete
 * and query methods pass only the bean's getId(). The class keeps no state of its own beyond the
 * service given to its constructor, so the methods may be called in any order.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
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
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberAddRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberDeleteRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberEducationExperienceAddRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberEducationExperienceQueryRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberEducationExperienceUpdateRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberProjectExperienceAddRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberProjectExperienceQueryRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberProjectExperienceUpdateRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberQueryRequestBean;
import com.beldeno.gys.bean.teamcoremember.request.TeamCoreMemberUpdateRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * describe :
 * 团队核心成员 (Model)
 */

public class TeamCoreMemberModel extends BaseModel {

    /**
     * The service goes up to BaseModel, and every method below calls through the inherited
     * mApiService.
     */
    public TeamCoreMemberModel(ApiService mApiService) {
        super(mApiService);
    }

    /**
     * 团队核心成员添加接口
     */
    public Observable<BaseBean<TeamCoreMemberAddResultBean>> requestTeamCoreMemberAdd(TeamCoreMemberAddRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The whole member bean travels as the body, so each field set on it is carried into the
        // add call.
        return mApiService.requestTeamCoreMemberAdd(requestBody);
    }

    /**
     * 团队核心成员删除接口
     */
    public Observable<BaseBean<TeamCoreMemberDeleteResultBean>> requestTeamCoreMemberDelete(TeamCoreMemberDeleteRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Only the id reaches the service, so getId() alone decides which member is deleted.
        return mApiService.requestTeamCoreMemberDelete(bean.getId());
    }

    /**
     * 团队核心成员编辑接口
     */
    public Observable<BaseBean<TeamCoreMemberUpdateResultBean>> requestTeamCoreMemberUpdate(TeamCoreMemberUpdateRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Update passes the full body the same way add does, so the bean should hold the complete
        // member record and not just the changed fields.
        return mApiService.requestTeamCoreMemberUpdate(requestBody);
    }

    /**
     * 团队核心成员查询接口
     */
    public Observable<BaseBean<TeamCoreMemberQueryResultBean>> requestTeamCoreMemberQuery (TeamCoreMemberQueryRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Member lookup is keyed by getId() alone, the same argument the delete method passes.
        return mApiService.requestTeamCoreMemberQuery(bean.getId());
    }

    /**
     * 团队核心成员工程经验添加接口
     */
    public Observable<BaseBean<TeamCoreMemberProjectExperienceAddResultBean>> requestTeamCoreMemberProjectExperienceAdd(TeamCoreMemberProjectExperienceAddRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Project experience records follow the member pattern: add and update pass the body, and
        // query passes an id.
        return mApiService.requestTeamCoreMemberProjectExperienceAdd(requestBody);
    }

    /**
     * 团队核心成员工程经验编辑接口
     */
    public Observable<BaseBean<TeamCoreMemberProjectExperienceUpdateResultBean>> requestTeamCoreMemberProjectExperienceUpdate(TeamCoreMemberProjectExperienceUpdateRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The edited project record travels as the body built from the update bean.
        return mApiService.requestTeamCoreMemberProjectExperienceUpdate(requestBody);
    }

    /**
     * 团队核心成员工程经验查询接口
     */
    public Observable<BaseBean<TeamCoreMemberProjectExperienceQueryResultBean>> requestTeamCoreMemberProjectExperienceQuery (TeamCoreMemberProjectExperienceQueryRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // The query passes the bean's getId() as its only argument. The result comes back as a
        // project experience query bean.
        return mApiService.requestTeamCoreMemberProjectExperienceQuery(bean.getId());
    }

    /**
     * 团队核心成员教育经历添加接口
     */
    public Observable<BaseBean<TeamCoreMemberEducationExperienceAddResultBean>> requestTeamCoreMemberEducationExperienceAdd(TeamCoreMemberEducationExperienceAddRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Education records repeat the project record pattern, so adding one passes the body built
        // from its bean.
        return mApiService.requestTeamCoreMemberEducationExperienceAdd(requestBody);
    }

    /**
     * 团队核心成员教育经历编辑接口
     */
    public Observable<BaseBean<TeamCoreMemberEducationExperienceUpdateResultBean>> requestTeamCoreMemberEducationExperienceUpdate(TeamCoreMemberEducationExperienceUpdateRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Editing an education record passes the full body from the update bean.
        return mApiService.requestTeamCoreMemberEducationExperienceUpdate(requestBody);
    }

    /**
     * 团队核心成员教育经历查询接口
     */
    public Observable<BaseBean<TeamCoreMemberEducationExperienceQueryResultBean>> requestTeamCoreMemberEducationExperienceQuery(TeamCoreMemberEducationExperienceQueryRequestBean bean){
        RequestBody requestBody = createRequestBody(bean);
        // Education lookup passes getId() as its only argument, in line with the other query
        // methods in this class.
        return mApiService.requestTeamCoreMemberEducationExperienceQuery(bean.getId());
    }
}
