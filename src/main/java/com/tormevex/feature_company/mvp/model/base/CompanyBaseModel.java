/*
 * Base for models: keeps the API service passed in and turns any request object into a JSON
 * request body.
 */
package com.tormevex.feature_company.mvp.model.base;

import com.tormevex.feature_company.http.CompanyApiService;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * M层基类：持有接口服务，把请求对象转成JSON请求体
 */
public class CompanyBaseModel {

    public String mTag = getClass().getSimpleName() + "--";

    public CompanyApiService mApiService;

    public CompanyBaseModel(CompanyApiService mApiService) {
        this.mApiService = mApiService;
    }

    public RequestBody createRequestBody(Object requestBean) {
        // Each call makes a new Gson to serialize the bean, and sends it as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBean));
    }
}
