/*
 * OkHttp interceptor that sets a text/html Content-Type header on each request and adds the stored
 * token header only when a token is present. The token is read from IAppLocalConfig on each call.
 * If reading it fails for any reason other than I/O, the request still goes out, just without the
 * token.
 */
package com.beldeno.gys.common.http;

import android.content.Context;

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.google.gson.Gson;
import com.tormevex.lib_gys.IAppLocalConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {
    private Context mContext;
    private Gson mGson;
    String token;
    IAppLocalConfig localConfig;

    /**
     * With this constructor localConfig stays null, so every request is sent without the token
     * header.
     */
    public CommonParamsInterceptor() {
    }

    /**
     * 构造函数。
     */
    public CommonParamsInterceptor(Context context) {
        mContext = context;

        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
    }

    public CommonParamsInterceptor(Context context, Gson gson) {
        mContext = context;
        mGson = gson;

        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            token = localConfig.getToken("");
            LogUtils.i("CommonParamsInterceptor--Token:" + (token == null || token.isEmpty() ? "empty" : "set"));
            // Attaches the token only when StringUtils.isNull reports it as not null; otherwise
            // control falls through to the plain request below.
            if (!StringUtils.isNull(token)) {
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "text/html; charset=utf-8")
                        .addHeader("token", token)
                        .build();
                return chain.proceed(request);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("intercept:" + e.getMessage());
        }
        Request request = chain.request()
                .newBuilder()
                .addHeader("Content-Type", "text/html; charset=utf-8")
                .build();
        return chain.proceed(request);
    }


}
