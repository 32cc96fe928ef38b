/*
 * Wraps the CompanyApiService calls for team management, find-team requirements and project info,
 * with one method per endpoint. Each method returns the service's Observable without subscribing,
 * so the presenter decides when the request runs. Arguments go out in one of two ways. Most
 * lookups pull a single field from the request bean (status, id, team name or work id) and pass it
 * to the service. The stop, insert, update, publish-work and project-info insert calls instead
 * turn the whole bean into an okhttp3 RequestBody through the inherited createRequestBody.
 */
package com.tormevex.feature_company.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.AllTeamListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.AllTeamListResultBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamDeleteRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamDeleteResultBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamPublishRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamPublishResultBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamRestartRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.LookTeamRestartResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopListResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitingListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitingListResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamProjectInfoInsertResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoPublishWorkResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamProjectInfoInsertRequestBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoQueryRequestBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.model.base.CompanyBaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 *  团队管理model
 */

public class TeamManageModel extends CompanyBaseModel {
    /**
     * LookTeamProjectInfoPresenter and LookTeamRequirePresenter construct this with a
     * CompanyApiService obtained from HttpManager. The methods below reach that service through
     * the inherited mApiService.
     */
    public TeamManageModel(CompanyApiService apiService) {
        super(apiService);
    }

    public Observable<BaseBean<TeamRecruitingListResultBean>> requestTeamRecruiting(TeamRecruitingListRequestBean requestBody){
        return mApiService.requestTeamRecruitingList();
    }

    /**
     * Only the bean's status value is forwarded to the stop-list endpoint.
     */
    public Observable<BaseBean<TeamRecruitStopListResultBean>> requestTeamRecruitStop(TeamRecruitStopListRequestBean requestBody){
        return mApiService.requestTeamRecruitStopList(requestBody.getStatus());
    }

    /**
     * Publishing is keyed on the bean's id field.
     */
    public Observable<BaseBean<LookTeamPublishResultBean>> requestLookTeamPublish(LookTeamPublishRequestBean requestBody){
        return mApiService.requestLookTeamPublish(requestBody.getId());
    }

    /**
     * Stopping recruitment sends the full bean as a serialised body rather than a single field, so
     * every value the bean carries is part of the request.
     */
    public Observable<BaseBean<TeamRecruitStopResultBean>> requestTeamRecruitStop(TeamRecruitStopRequestBean requestBody){
        RequestBody body = createRequestBody(requestBody);
        return mApiService.requestTeamRecruitStop(body);
    }

    /**
     * The team name from the bean is the only search value passed on.
     */
    public Observable<BaseBean<AllTeamListResultBean>> requestAllTeamList(AllTeamListRequestBean requestBody){
        return mApiService.requestAllTeamList(requestBody.getTeamName());
    }

    /**
     * Restart and delete both key on the bean's work id, not on an id field as publish and query
     * do.
     */
    public Observable<BaseBean<LookTeamRestartResultBean>> requestLookTeamRestart(LookTeamRestartRequestBean requestBody){
        return mApiService.requestLookTeamRestart(requestBody.getWorkId());
    }

    public Observable<BaseBean<LookTeamDeleteResultBean>> requestLookTeamDelete(LookTeamDeleteRequestBean requestBody){
        return mApiService.requestLookTeamDelete(requestBody.getWorkId());
    }

    /**
     * The query's payload is typed as LookTeamRequireInfoRequestBean, the same type that insert,
     * publish-work and update accept. A queried record can therefore be edited and passed straight
     * back to those calls.
     */
    public Observable<BaseBean<LookTeamRequireInfoRequestBean>> requestLookTeamRequireQuery(LookTeamRequireInfoQueryRequestBean requestBody){
        return mApiService.requestLookTeamRequireQuery(requestBody.getId());
    }

    /**
     * Insert, publish-work and update all serialise the same bean type and differ only in endpoint
     * and result type.
     */
    public Observable<BaseBean<LookTeamRequireInfoResultBean>> requestLookTeamRequireInsert(LookTeamRequireInfoRequestBean requestBody){
        RequestBody body = createRequestBody(requestBody);
        return mApiService.requestLookTeamRequireInsert(body);
    }

    /**
     * Publish-work takes the same requirement bean as insert but returns its own
     * LookTeamRequireInfoPublishWorkResultBean.
     */
    public Observable<BaseBean<LookTeamRequireInfoPublishWorkResultBean>> requestLookTeamRequirePublishWork(LookTeamRequireInfoRequestBean requestBody){
        RequestBody body = createRequestBody(requestBody);
        return mApiService.requestLookTeamRequirePublishWork(body);
    }

    public Observable<BaseBean<LookTeamRequireInfoResultBean>> requestLookTeamRequireUpdate(LookTeamRequireInfoRequestBean requestBody){
        RequestBody body = createRequestBody(requestBody);
        return mApiService.requestLookTeamRequireUpdate(body);
    }

    /**
     * The project-info insert serialises its bean whole, just like the requirement insert.
     */
    public Observable<BaseBean<LookTeamProjectInfoInsertResultBean>> requestLookTeamProjectInfoInsert(LookTeamProjectInfoInsertRequestBean requestBody){
        RequestBody body = createRequestBody(requestBody);
        return mApiService.requestLookTeamProjectInfoInsert(body);
    }

    public Observable<BaseBean<ProjectInfoListResultBean>> requestProjectInfoList(ProjectInfoListRequestBean requestBody){
        return mApiService.requestProjectInfoList();
    }

    /**
     * The detail is fetched using only the bean's id.
     */
    public Observable<BaseBean<ProjectInfoDetailResultBean>> requestProjectInfoDetail(ProjectInfoDetailRequestBean requestBody){
        createRequestBody(requestBody);
        return mApiService.requestProjectInfoDetail(requestBody.getId());
    }
}
