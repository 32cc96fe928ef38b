/*
 * OkHttp interceptor that adds the stored token and a Content-Type header to each request, then
 * rewrites the JSON reply so that its result field is always an object. A null result becomes an
 * empty object, and an array result is moved under a list key; in both cases code, message and
 * success are kept. Any other reply is passed on with the same text. The token is read from
 * IAppLocalConfig on every call, so a changed token is picked up by the next request.
 */
package com.beldeno.gys.common.http;

import android.content.Context;

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.google.gson.Gson;
import com.tormevex.lib_gys.IAppLocalConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonAddAndHandleInterceptor implements Interceptor {
    private Context mContext;
    private Gson mGson;
    /**
     * Holds the last token read; each intercept call overwrites it.
     */
    String token;
    public String mTag = getClass().getSimpleName() + "--";
    IAppLocalConfig localConfig;

    /**
     * Leaves localConfig null, so intercept falls into the catch and sends the request without the
     * added headers.
     */
    public CommonAddAndHandleInterceptor() {
    }

    public CommonAddAndHandleInterceptor(Context context) {
        mContext = context;
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
    }

    public CommonAddAndHandleInterceptor(Context context, Gson gson) {
        mContext = context;
        mGson = gson;
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = null;
        // If reading the token or building the headers throws, the untouched request is sent and
        // the call does not fail.
        try {
            token = localConfig.getToken("");
            LogUtils.i(mTag+ "Token:" + (token == null || token.isEmpty() ? "empty" : "set"));
            request = chain.request()
                    .newBuilder()
                    .addHeader("Content-Type", "text/html; charset=utf-8")
                    .addHeader("token", token)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(mTag+ "intercept:" + e.getMessage());
            request = chain.request();
        }
        Response originalResponse = chain.proceed(request);
        String bodyString = null;
        try {

            // string() consumes the body, so every path below has to attach a new body built from
            // bodyString.
            bodyString = originalResponse.body().string();
            JSONObject jsonObject = new JSONObject(bodyString);

            Object result = jsonObject.get("result");
            LogUtils.i(mTag+ "result:" + result);
            //解决如果result为null在Gson解析时报错的问题
            if (result.equals(null)) {
                // The rebuilt envelope keeps only result, code, message and success. For example,
                // {"code":0,"message":"ok","success":true,"result":null} comes out the same except
                // that result is {}. Any other top-level fields are dropped.
                JSONObject newJsonObject = new JSONObject();
                LogUtils.i(mTag+ "需要处理，原始返回的Json--result==null");
                //如果result为null，此处直接手动往Json的result中添加一个空的Json对象
                JSONObject obj = new JSONObject();
                newJsonObject.put("result", obj);
                newJsonObject.put("code", jsonObject.getInt("code"));
                newJsonObject.put("message", jsonObject.getString("message"));
                newJsonObject.put("success", jsonObject.getBoolean("success"));
                LogUtils.i(mTag+ "newJsonObject:" + newJsonObject.toString());
                MediaType mediaType = originalResponse.body().contentType();
                Response newResponse = originalResponse.newBuilder()
                        .body(ResponseBody.create(mediaType, newJsonObject.toString()))
                        .build();
                LogUtils.i(mTag+ "newResponse:" + newResponse.toString());
                return newResponse;
            } else if (jsonObject.get("result")  instanceof JSONArray) {
                JSONObject newJsonObject = new JSONObject();
                LogUtils.i(mTag+ "需要处理，原始返回的Json--result是数组");
                //数组包装进result对象的list字段中
                JSONObject obj = new JSONObject();
                obj.put("list", jsonObject.getJSONArray("result"));
                newJsonObject.put("result", obj);
                newJsonObject.put("code", jsonObject.getInt("code"));
                newJsonObject.put("message", jsonObject.getString("message"));
                newJsonObject.put("success", jsonObject.getBoolean("success"));
                LogUtils.i("newJsonObject:" + newJsonObject.toString());
                MediaType mediaType = originalResponse.body().contentType();
                Response newResponse = originalResponse.newBuilder()
                        .body(ResponseBody.create(mediaType, newJsonObject.toString()))
                        .build();
                LogUtils.i("CommonAddAndHandleInterceptor----->newResponse:" + newResponse.toString());
                return newResponse;
            } else {
                LogUtils.i(mTag+ "非需要处理的url,直接返回");
                // Keeps the same text and content type, but on a fresh body because the original
                // one has already been consumed.
                Response newResponse = originalResponse.newBuilder()
                        .body(ResponseBody.create(originalResponse.body().contentType(), bodyString))
                        .build();
                LogUtils.i(mTag+ "originalResponse:" + originalResponse.toString());
                return newResponse;
            }
        } catch (Exception e) {
            e.printStackTrace();

            LogUtils.i(mTag+ "e:" + e.toString());
            // Covers non-JSON bodies, a missing result key and a missing code, message or success:
            // the text already read is returned unchanged.
            if (bodyString != null) {
                //原始body已被读取，重新放回
                return originalResponse.newBuilder()
                        .body(ResponseBody.create(originalResponse.body().contentType(), bodyString))
                        .build();
            }
        }
        // Reached only when reading the body itself failed, so bodyString is still null.
        return originalResponse;
    }


}
