/*
 * Sends company and business-opportunity searches by turning each request bean into a RequestBody
 * with the inherited createRequestBody and returning the ApiService Observable as-is.
 */
package com.beldeno.gys.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.beldeno.gys.bean.search.BusinessSearchRequestBean;
import com.beldeno.gys.bean.search.BusinessSearchResultBean;
import com.beldeno.gys.bean.search.CompanySearchRequestBean;
import com.beldeno.gys.bean.search.CompanySearchResultBean;
import com.beldeno.gys.common.http.ApiService;
import com.beldeno.gys.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SearchModel extends BaseModel {

    public SearchModel(ApiService mApiService) {
        super(mApiService);
    }

    /**
     * 搜索公司列表
     */
    public Observable<BaseBean<CompanySearchResultBean>> requestCompanySearch(CompanySearchRequestBean requestBean) {
        RequestBody requestBody = createRequestBody(requestBean);
        // Because the whole bean is posted, filters added to CompanySearchRequestBean or
        // BusinessSearchRequestBean are sent without changes here.
        return mApiService.requestCompanySearch(requestBody);
    }

    /**
     * 搜索商机列表
     */
    public Observable<BaseBean<BusinessSearchResultBean>> requestBusinessSearch(BusinessSearchRequestBean requestBean) {
        RequestBody body = createRequestBody(requestBean);
        return mApiService.requestBusinessSearch(body);
    }
}
