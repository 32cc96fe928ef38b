/*
 * Rewrites each HTTP exchange on an OkHttp chain. It adds token, loginType and Content-Type
 * headers to the outgoing request, sends it, then reads the JSON body and normalises its result
 * field into an object. An absent or null result becomes an empty object, an array is wrapped
 * under list, a string under string and an Integer under intValue. code, message and success are
 * copied across in each case. The token comes from an IAppLocalConfig built by the constructors
 * that take a Context. If parsing or rebuilding throws, the original response is returned, with
 * the already-read body put back.
 */
package com.tormevex.lib_gys.http;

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
import org.json.JSONException;
import org.json.JSONObject;

public class CommonAddAndHandleInterceptor implements Interceptor {

    public  String mTag = getClass().getSimpleName()+"--";
    private Context mContext;
    private Gson mGson;
    /**
     * Built from the application context by the two Context constructors.
     */
    IAppLocalConfig localConfig;
    /**
     * Overwritten on each call with the stored token, and read only inside intercept.
     */
    String token;
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = null;
        Request request = null;
        // Any exception while reading the token or building the headers, such as a null
        // localConfig, falls back to the untouched request in the catch below.
        try {
            //获取当前的token
            token = localConfig.getToken("");

            // Logs only whether a token exists, never its value.
            LogUtils.i(mTag+"Token present:" + (token != null && !token.isEmpty()));
            //请求添加token
            request = chain.request().newBuilder()
                    .addHeader("Content-Type", "text/html; charset=utf-8")
                    .addHeader("token", token)
                    .addHeader("loginType", "app")
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(mTag+"intercept:" + e.getMessage());
            request = chain.request();
        }
        //调用拦截器处理获取结果
        originalResponse = chain.proceed(request);
        LogUtils.i(mTag+"调用拦截器处理获取结果originalResponse"+originalResponse.toString());


        ResponseBody responseBody = originalResponse.body();
        // string() consumes the body, which OkHttp lets you read only once. So every return path
        // below builds a new body, either from bodyString or from the parsed JSON.
        String bodyString = responseBody.string();
        JSONObject newJsonObject ;
       try {
           // A body that is not a JSON object makes this throw. Control then jumps to the outer
           // catch and the original response carrying bodyString.
           JSONObject jsonObject = new JSONObject(bodyString);
               //对result为空的情况处理
               //result 有时候为null,有时1.result为数组，2.result是单个值，也是做下处理
               Object result = null;
            try {
                // get throws when the key is absent, and that case is handled inside this catch
                // rather than as a null value.
                result = jsonObject.get("result");
            } catch (JSONException e) {
                e.printStackTrace();
                //没有result字段,就用一个空的替代
                LogUtils.i(mTag+"需要处理，原始返回的Json没有result字段");
                 newJsonObject = new JSONObject();
                JSONObject object = new JSONObject();
                newJsonObject.put("result", object);
                // If code, message or success is missing or of the wrong type, these getters
                // throw, here and in every branch below. The exception escapes to the outer catch,
                // so the original response is used.
                newJsonObject.put("code", jsonObject.getInt("code"));
                newJsonObject.put("message", jsonObject.getString("message"));
                newJsonObject.put("success", jsonObject.getBoolean("success"));
                LogUtils.i(mTag+"newJsonObject:" + newJsonObject.toString());
                // The rebuilt response keeps the content type but none of the original headers.
                // Status 200, HTTP/1.1 and OK are set whatever the server sent, and every branch
                // below, including the pass-through, builds the same shape.
                MediaType mediaType = responseBody.contentType();
                //造一个Response返回
                Response newResponse = new Response.Builder()
                        .code(200)
                        .body(ResponseBody.create(mediaType, newJsonObject.toString()))
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .message("OK")
                        .build();
                LogUtils.i(mTag+"newResponse:" + newResponse.toString());
                return newResponse;
            }
               LogUtils.i(mTag+"result:" + result);
            // A JSON null is stored as JSONObject.NULL, whose equals returns true for null, so
            // this matches "result": null.
            if (result.equals(null)) {
                newJsonObject = new JSONObject();
                LogUtils.i(mTag+"需要处理，原始返回的Json--result==null");
                JSONObject object = new JSONObject();
                newJsonObject.put("result", object);
                newJsonObject.put("code", jsonObject.getInt("code"));
                newJsonObject.put("message", jsonObject.getString("message"));
                newJsonObject.put("success", jsonObject.getBoolean("success"));
                LogUtils.i(mTag+"newJsonObject:" + newJsonObject.toString());
                MediaType mediaType = responseBody.contentType();
                //造一个Response返回
                Response newResponse = new Response.Builder()
                        .code(200)
                        .body(ResponseBody.create(mediaType, newJsonObject.toString()))
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .message("OK")
                        .build();
                LogUtils.i(mTag+"newResponse:" + newResponse.toString());
                return newResponse;

            }
            // Example: {"code":0,"message":"ok","success":true,"result":[1,2]} becomes result
            // {"list":[1,2]}, with code 0, message ok and success true copied alongside.
            if (jsonObject.get("result") instanceof JSONArray) {
                newJsonObject = new JSONObject();
                //result是数组
                LogUtils.i(mTag+"需要处理，原始返回的Json--result是数组");
                JSONObject object = new JSONObject();
                object.put("list", jsonObject.getJSONArray("result"));
                newJsonObject.put("result", object);
                newJsonObject.put("code", jsonObject.getInt("code"));
                newJsonObject.put("message", jsonObject.getString("message"));
                newJsonObject.put("success", jsonObject.getBoolean("success"));
                LogUtils.i("newJsonObject:" + newJsonObject.toString());
                MediaType mediaType = responseBody.contentType();
                //造一个Response返回
                Response newResponse = new Response.Builder()
                        .code(200)
                        .body(ResponseBody.create(mediaType, newJsonObject.toString()))
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .message("OK")
                        .build();
                LogUtils.i(mTag+"newResponse:" + newResponse.toString());
                return newResponse;
            } else if (jsonObject.get("result") instanceof String) {
                newJsonObject = new JSONObject();
                //result是String
                LogUtils.i(mTag+"需要处理，原始返回的Json--result是string");
                JSONObject object = new JSONObject();
                object.put("string", jsonObject.getString("result"));
                newJsonObject.put("result", object);
                newJsonObject.put("code", jsonObject.getInt("code"));
                newJsonObject.put("message", jsonObject.getString("message"));
                newJsonObject.put("success", jsonObject.getBoolean("success"));
                LogUtils.i("newJsonObject:" + newJsonObject.toString());
                MediaType mediaType = responseBody.contentType();
                //造一个Response返回
                Response newResponse = new Response.Builder()
                        .code(200)
                        .body(ResponseBody.create(mediaType, newJsonObject.toString()))
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .message("OK")
                        .build();
                LogUtils.i(mTag+"newResponse:" + newResponse.toString());
                return newResponse;

            } else if (jsonObject.get("result") instanceof Integer) {
                newJsonObject = new JSONObject();
                //result是Integer
                LogUtils.i(mTag+"需要处理，原始返回的Json--result是Integer");
                JSONObject object = new JSONObject();
                object.put("intValue", jsonObject.getInt("result"));
                newJsonObject.put("result", object);
                newJsonObject.put("code", jsonObject.getInt("code"));
                newJsonObject.put("message", jsonObject.getString("message"));
                newJsonObject.put("success", jsonObject.getBoolean("success"));
                LogUtils.i("newJsonObject:" + newJsonObject.toString());
                MediaType mediaType = responseBody.contentType();
                //造一个Response返回
                Response newResponse = new Response.Builder()
                        .code(200)
                        .body(ResponseBody.create(mediaType, newJsonObject.toString()))
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .message("OK")
                        .build();
                LogUtils.i(mTag+"newResponse:" + newResponse.toString());
                return newResponse;
            }
               // Reached when result is an object or any other type not handled above. The body is
               // re-serialised from jsonObject, so its text may differ from the server's, and the
               // status still becomes 200.
               LogUtils.i(mTag+"非需要处理的url,直接返回");
            MediaType mediaType = responseBody.contentType();
            Response newResponse = new Response.Builder()
                    .code(200)
                    .body(ResponseBody.create(mediaType, jsonObject.toString()))
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .message("OK")
                    .build();
            return newResponse;
    } catch (Exception e) {
           // Catches JSON parse and lookup failures from every branch above.
           e.printStackTrace();
           LogUtils.i(mTag+"e--:"+e.toString());
    }
        // The body has been read: hand it on again, so that an HTTP error keeps its status.
        return originalResponse.newBuilder().body(ResponseBody.create(responseBody.contentType(), bodyString)).build();
}
/**
 * Leaves localConfig, mContext and mGson null, so each request is sent without the added headers.
 */
public CommonAddAndHandleInterceptor() {
    }

/**
 * Builds localConfig from the application context of the given Context.
 */
public CommonAddAndHandleInterceptor(Context context) {
        mContext=context;
        localConfig = AppLocalConfigHandler.create(context.getApplicationContext(),IAppLocalConfig.class);
        }

/**
 * Same as the Context constructor, and also keeps gson in mGson.
 */
public CommonAddAndHandleInterceptor(Context context, Gson gson) {
        mContext=context;
        mGson = gson;
        localConfig = AppLocalConfigHandler.create(context.getApplicationContext(),IAppLocalConfig.class);
        }



}
