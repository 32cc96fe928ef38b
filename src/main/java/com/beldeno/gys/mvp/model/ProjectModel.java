/*
 * Turns project request beans into ApiService calls for project lists, search by name, project
 * detail, attention, project actions (delete, refresh, team count, close, open), project-info
 * create, query, update and publish, per-team work entries, and communication insert. As in the
 * other models, each method either posts the whole bean through the inherited createRequestBody or
 * passes chosen getters as separate arguments, and it returns the service's Observable untouched.
 * ProjectBtnRequestBean is shared by several actions, and each action reads a different field of
 * it, so callers must fill the field that the chosen action uses.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.beldeno.gys.bean.SimpleResultBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionCancelRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectAttentionRequestBean;
import com.beldeno.gys.bean.messagev2.project.ProjectCommunicationInsertRequestBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailRequestBean;
import com.beldeno.gys.bean.project.detail.ProjectDetailResultBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoQueryRequestBean;
import com.beldeno.gys.bean.project.list.ProjectAllListRequestBean;
import com.beldeno.gys.bean.project.list.ProjectAllListResultBean;
import com.beldeno.gys.bean.project.list.ProjectMyListRequestBean;
import com.beldeno.gys.bean.project.list.ProjectMyListResultBean;
import com.beldeno.gys.bean.project.list.SelectListByNameRequestBean;
import com.beldeno.gys.bean.project.list.SelectListByNameResultBean;
import com.beldeno.gys.bean.project.manage.ProjectAttentionTeamListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectAttentionTeamListResultBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListRequestBean;
import com.beldeno.gys.bean.project.manage.ProjectManageListResultBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectBtnRequestBean;
import com.beldeno.gys.bean.project.manage.btn.ProjectTeamNumResultBean;
import com.beldeno.gys.bean.project.manage.team.ProjectTeamCloseRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ProjectModel extends BaseModel {


    /**
     * Hands the ApiService to BaseModel, which holds it as mApiService for every request below.
     */
    public ProjectModel(ApiService mApiService) {
        super(mApiService);
    }

    public Observable<BaseBean<ProjectAllListResultBean>> requestProjectAllList(ProjectAllListRequestBean baseRequestBean) {
        RequestBody requestBody = createRequestBody(baseRequestBean);
        // The all-projects list sends every field of its bean as the body.
        return mApiService.requestProjectAllList(requestBody);
    }
    public Observable<BaseBean<ProjectMyListResultBean>> requestProjectMyList(ProjectMyListRequestBean baseRequestBean) {
        // Only the page number and page size are passed. This list takes no name or status filter.
        return mApiService.requestProjectMyList(baseRequestBean.getPageNo(),baseRequestBean.getPageSize());
    }

    public Observable<BaseBean<SelectListByNameResultBean>> requestSelectListByName(SelectListByNameRequestBean baseRequestBean) {
        // The search by name posts its whole bean, so search fields are not listed one by one
        // here.
        RequestBody requestBody = createRequestBody(baseRequestBean);
        return mApiService.requestSelectListByName(requestBody);
    }
    public Observable<BaseBean<ProjectDetailResultBean>> requestProjectDetail(ProjectDetailRequestBean baseRequestBean) {
        RequestBody requestBody = createRequestBody(baseRequestBean);
        // The detail lookup goes to the service by project id alone.
        return mApiService.requestProjectDetail(baseRequestBean.getProjectId());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectAttention(ProjectAttentionRequestBean baseRequestBean) {
        return mApiService.requestProjectAttention(baseRequestBean.getProjectId());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectAttentionCancel(ProjectAttentionCancelRequestBean baseRequestBean) {
        return mApiService.requestProjectAttentionCancel(baseRequestBean.getProjectId());
    }
    public Observable<BaseBean<ProjectManageListResultBean>> requestProjectManageList(ProjectManageListRequestBean baseRequestBean) {
        // The manage list is selected by the bean's status value only.
        return mApiService.requestProjectManageList(baseRequestBean.getStatus());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectDelete(ProjectBtnRequestBean baseRequestBean) {
        // Delete reads getId, whereas refresh, team count, close and open read getProjectId from
        // the same ProjectBtnRequestBean. A caller that fills only projectId sends delete whatever
        // getId holds.
        return mApiService.requestProjectDelete(baseRequestBean.getId());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectRefresh(ProjectBtnRequestBean baseRequestBean) {
        return mApiService.requestProjectRefresh(baseRequestBean.getProjectId());
    }
    public Observable<BaseBean<ProjectTeamNumResultBean>> requestProjectTeamNum(ProjectBtnRequestBean baseRequestBean) {
        // The team count shares ProjectBtnRequestBean with the project actions and likewise sends
        // the project id.
        return mApiService.requestProjectTeamNum(baseRequestBean.getProjectId());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectClose(ProjectBtnRequestBean baseRequestBean) {
        return mApiService.requestProjectClose(baseRequestBean.getProjectId());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectOpen(ProjectBtnRequestBean baseRequestBean) {
        return mApiService.requestProjectOpen(baseRequestBean.getProjectId());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectInfoInsert(ProjectInfoBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // ProjectInfoBean serves as the posted body for insert, update and publish, and also as
        // the result type of requestProjectInfoQuery. A loaded bean can therefore be edited and
        // sent back through any of the three.
        return mApiService.requestProjectInfoInsert(requestBody);
    }
    public Observable<BaseBean<ProjectInfoBean>> requestProjectInfoQuery(ProjectInfoQueryRequestBean baseRequestBean) {
        // The project info query uses the bean's id, not a project id.
        return mApiService.requestProjectInfoQuery(baseRequestBean.getId());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectInfoUpdate(ProjectInfoBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestProjectInfoUpdate(requestBody);
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectInfoPublish(ProjectInfoBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestProjectInfoPublish(requestBody);
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectInfoTeamInsert(ProjectInfoBean.WorkInfoListVosBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Only the nested WorkInfoListVosBean is posted here and in the team update below, not the
        // enclosing ProjectInfoBean.
        return mApiService.requestProjectInfoTeamInsert(requestBody);
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectInfoTeamUpdate(ProjectInfoBean.WorkInfoListVosBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestProjectInfoTeamUpdate(requestBody);
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectInfoTeamDelete(ProjectBtnRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Team entries are deleted by getWorkId, a third field that ProjectBtnRequestBean
        // supplies.
        return mApiService.requestProjectInfoTeamDelete(requestBean.getWorkId());
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectInfoTeamClose(ProjectTeamCloseRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Closing a team entry posts a dedicated ProjectTeamCloseRequestBean as the body, while
        // opening one, below, sends only a work id.
        return mApiService.requestProjectInfoTeamClose(requestBody);
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectInfoTeamOpen(ProjectBtnRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestProjectInfoTeamOpen(requestBean.getWorkId());
    }
    public Observable<BaseBean<ProjectAttentionTeamListResultBean>> requestProjectAttentionTeamList(ProjectAttentionTeamListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The list of teams following a project posts its whole bean.
        return mApiService.requestProjectAttentionTeamList(requestBody);
    }
    public Observable<BaseBean<SimpleResultBean>> requestProjectCommunicationInsert(ProjectCommunicationInsertRequestBean requestBean) {
        // A project communication is started with the project id as the only argument.
        return mApiService.requestProjectCommunicationInsert(requestBean.getProjectId());
    }

}
