/*
 * Wraps ApiService calls for company recruitment posts: the post list, one post's detail,
 * following a post and cancelling that follow, plus the user's team type. Each method takes a
 * request bean, picks out what the service needs and returns the service's Observable of a
 * BaseBean-wrapped result without subscribing, leaving subscription to the caller. The list
 * request is the only one sent as a RequestBody built by the inherited createRequestBody. The
 * others pass a single field or nothing.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionCancelResultBean;
import com.beldeno.gys.bean.business.BusinessAttentionRequestBean;
import com.beldeno.gys.bean.business.BusinessAttentionResultBean;
import com.beldeno.gys.bean.business.BusinessDetailResultBean;
import com.beldeno.gys.bean.business.PublishDetailRequestBean;
import com.beldeno.gys.bean.home.CompanyPublishListRequestBean;
import com.beldeno.gys.bean.home.CompanyPublishListResultBean;
import com.beldeno.gys.bean.usercenter.UserTeamTypeResultBean;
import com.beldeno.gys.bean.usercenter.request.UserTeamTypeRequestBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 描述：企业招聘相关M层
 */
public class BusinessModel extends BaseModel {

    /**
     * Hands the service to BaseModel, where the methods below read it as mApiService.
     */
    public BusinessModel(ApiService mApiService) {
        super(mApiService);
    }

    /**
     * Returns the service's team type Observable; the service call itself takes no parameters.
     */
    public Observable<BaseBean<UserTeamTypeResultBean>> requestUserTeamType(UserTeamTypeRequestBean requestBean){
        RequestBody requestBody = createRequestBody(requestBean);
        return mApiService.requestUserTeamType();
    }

    /**
     * 请求企业招聘列表协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<CompanyPublishListResultBean>> requestCompanyPublishList(CompanyPublishListRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The whole bean, serialized by createRequestBody, is the request payload, so every field
        // set on it reaches the service.
        return mApiService.requestCompanyPublishList(requestBody);
    }


    /**
     * 请求企业招聘详情协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<BusinessDetailResultBean>> requestPublishDetail(PublishDetailRequestBean requestBean) {
        // Only the bean's id is passed to the service as a plain argument.
        return mApiService.requestPublishDetail(requestBean.getId());
    }

    /**
     * 请求关注企业招聘协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<BusinessAttentionResultBean>> requestBusinessAttention(BusinessAttentionRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // The follow request is keyed by the post's work id alone, passed as a plain argument.
        return mApiService.requestBusinessAttention(requestBean.getWorkId());
    }


    /**
     * 请求取消关注企业招聘协议
     *
     * @param requestBean
     * @return
     */
    public Observable<BaseBean<BusinessAttentionCancelResultBean>> requestBusinessAttentionCancel(BusinessAttentionCancelRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Cancelling is keyed by getFocusId rather than the work id used by
        // requestBusinessAttention, so the caller must supply that focus id.
        return mApiService.requestBusinessAttentionCancel(requestBean.getFocusId());
    }
}
