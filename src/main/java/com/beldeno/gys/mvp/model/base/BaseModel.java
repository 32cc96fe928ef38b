/*
 * Gives each model the shared API service and a helper that turns any request object into a JSON
 * request body, using a new Gson on every call.
 */
package com.beldeno.gys.mvp.model.base;

import com.beldeno.gys.common.http.ApiService;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * M层基类：持有接口服务，把请求对象转成JSON请求体
 */
public class BaseModel {

    /**
     * getClass runs on the runtime class, so a subclass named X gets the tag X-- rather than
     * BaseModel--.
     */
    public String mTag = getClass().getSimpleName() + "--";

    public ApiService mApiService;

    public BaseModel(ApiService mApiService) {
        this.mApiService = mApiService;
    }

    public RequestBody createRequestBody(Object requestBean) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBean));
    }
}
