/*
 * Wraps ApiService calls behind the company detail page: the company's own detail, its recruitment
 * posts, its paged project list, and following or unfollowing the company. Each method maps a
 * request bean to service arguments and returns the service's Observable of a BaseBean-wrapped
 * result for the caller to subscribe to. Only the recruitment-post request sends the bean as a
 * RequestBody. The others pass selected fields, such as the company id or paging numbers, as
 * separate arguments.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionCancelResultBean;
import com.beldeno.gys.bean.company.CompanyAttentionRequestBean;
import com.beldeno.gys.bean.company.CompanyAttentionResultBean;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessRequestBean;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessResultBean;
import com.beldeno.gys.bean.company.CompanyDetailRequestBean;
import com.beldeno.gys.bean.company.CompanyDetailResultBean;
import com.beldeno.gys.bean.company.CompanyProjectListRequestBean;
import com.beldeno.gys.bean.company.CompanyProjectListResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 描述：公司详情页相关M层
 */
public class CompanyDetailModel extends BaseModel {

    /**
     * Hands the service to BaseModel, where the methods below read it as mApiService.
     */
    public CompanyDetailModel(ApiService mApiService) {
        super(mApiService);
    }

    /**
     * 请求公司详情信息协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<CompanyDetailResultBean>> requestCompanyDetail(CompanyDetailRequestBean requestBean) {

        // Only the company id from the bean is passed on.
        return mApiService.requestCompanyDetail(requestBean.getId());
    }

    /**
     * 请求公司详情-企业招聘列表信息协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<CompanyDetailPublishBusinessResultBean>> requestCompanyDetailPublishBusiness(CompanyDetailPublishBusinessRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The bean is serialized whole by the inherited createRequestBody and sent as the body, so
        // all of its set fields reach the service.
        return mApiService.requestCompanyDetailPublishBusiness(requestBody);
    }


    /**
     * 请求公司详情-项目列表信息协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<CompanyProjectListResultBean>> requestCompanyDetailProjectList(CompanyProjectListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Paging is driven by the caller: pageNo, pageSize and companyId are read from the bean in
        // that order and passed as separate arguments, so this order must match the service
        // signature.
        return mApiService.requestCompanyDetailProjectList(requestBean.getPageNo(), requestBean.getPageSize(), requestBean.getCompanyId());
    }


    /**
     * 请求关注公司详情信息协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<CompanyAttentionResultBean>> requestCompanyAttention(CompanyAttentionRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Following is keyed by the company id alone.
        return mApiService.requestCompanyAttention(requestBean.getCompanyId());
    }


    /**
     * 请求取消关注公司详情信息协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<CompanyAttentionCancelResultBean>> requestCompanyAttentionCancel(CompanyAttentionCancelRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Unfollowing takes the focus id, not the company id used by requestCompanyAttention, so
        // the caller must supply the focus id.
        return mApiService.requestCompanyAttentionCancel(requestBean.getFocusId());
    }
}
