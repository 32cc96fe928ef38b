/*
 * Wraps the project-info service calls (list, detail, business list, insert, update, delete) and
 * returns each Observable unsubscribed. Lookups and delete pass only the bean's id. Insert and
 * update serialize a whole ProjectInfoDetailResultBean with the inherited createRequestBody.
 * Because that is the same type the detail call returns, a fetched detail can be edited and sent
 * back as is.
 */
package com.tormevex.feature_company.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailBusinessListResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailDeleteResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailBusinessListRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailDeleteRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoListRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoUpdateResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.model.base.CompanyBaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Keeps no state beyond the inherited mApiService supplied through the constructor.
 */
public class ProjectInfoModel extends CompanyBaseModel{
    public ProjectInfoModel(CompanyApiService mApiService) {
        super(mApiService);
    }

    /**
     * Returns the service's list Observable; the service method takes no arguments.
     */
    public Observable<BaseBean<ProjectInfoListResultBean>> requestProjectInfoList(ProjectInfoListRequestBean projectInfoListRequestBean){
        return mApiService.requestProjectInfoList();
    }

    /**
     * Only the id reaches the service. The result type is the bean that insert and update later
     * accept.
     */
    public Observable<BaseBean<ProjectInfoDetailResultBean>> requestProjectInfoDetail(ProjectInfoDetailRequestBean projectInfoDetailRequestBean){
        RequestBody requestBody = createRequestBody(projectInfoDetailRequestBean);
        return mApiService.requestProjectInfoDetail(projectInfoDetailRequestBean.getId());
    }

    /**
     * Passes only the id, so the business list is fetched per project.
     */
    public Observable<BaseBean<ProjectInfoDetailBusinessListResultBean>> requestProjectInfoDetailBusinessList(ProjectInfoDetailBusinessListRequestBean projectInfoDetailBusinessListRequestBean){
        RequestBody requestBody = createRequestBody(projectInfoDetailBusinessListRequestBean);
        return mApiService.requestProjectInfoDetailBusinessList(projectInfoDetailBusinessListRequestBean.getId());
    }

    /**
     * Serializes the entire detail bean as the request body and returns a
     * ProjectInfoUpdateResultBean, the same result type as update.
     */
    public Observable<BaseBean<ProjectInfoUpdateResultBean>> requestProjectInfoInsert(ProjectInfoDetailResultBean projectInfoDetailBean){
        RequestBody requestBody = createRequestBody(projectInfoDetailBean);
        return mApiService.requestProjectInfoInsert(requestBody);
    }

    /**
     * Takes the same bean and returns the same result type as insert; only the service endpoint
     * differs.
     */
    public Observable<BaseBean<ProjectInfoUpdateResultBean>> requestProjectInfoUpdate(ProjectInfoDetailResultBean projectInfoDetailBean){
        RequestBody requestBody = createRequestBody(projectInfoDetailBean);
        return mApiService.requestProjectInfoUpdate(requestBody);
    }

    /**
     * Deletes by the id alone; unlike insert and update, no body is built.
     */
    public Observable<BaseBean<ProjectInfoDetailDeleteResultBean>> requestProjectInfoDetailDelete(ProjectInfoDetailDeleteRequestBean projectInfoDetailDeleteRequestBean){
        return mApiService.requestProjectInfoDetailDelete(projectInfoDetailDeleteRequestBean.getId());
    }
}
