/*
 * Builds one shared Retrofit on an OkHttp client with 15 second connect, read and write timeouts,
 * a header interceptor and a custom hostname verifier, using Gson for conversion and RxJava2 for
 * call adapters. getInstance rebuilds the singleton whenever the resolved base URL or the
 * application context differs from what it was built with, so changing the system property takes
 * effect on the next call. Service proxies made earlier stay bound to the instance that created
 * them.
 */
package com.tormevex.lib_gys.http;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.tormevex.lib_gys.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：Retrofit + RxJava2 + Gson，请求头由CommonAddAndHandleInterceptor添加。
 * 服务器地址为BuildConfig.BASE_URL，可由系统属性 gys.base.url 指向其他地址。
 */
public class HttpManager {

    public static final String BASE_URL_PROPERTY = "gys.base.url";
    private static final int TIME_OUT = 15;

    private static HttpManager mInstance;
    private final Retrofit mRetrofit;
    private final String mBaseUrl;
    private final Context mContext;

    private HttpManager(Context context, String baseUrl) {
        mBaseUrl = baseUrl;
        mContext = context;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new CommonAddAndHandleInterceptor(context))
                .hostnameVerifier(new HttpHostnameVerifier())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpManager getInstance(Context context) {
        // Read on every call, so the property may change between calls; BuildConfig.BASE_URL is
        // used while it is unset.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL);
        // Application contexts are compared and stored, so an Activity passed in neither forces a
        // rebuild on each call nor is held by the singleton.
        if (mInstance == null || !mInstance.mBaseUrl.equals(baseUrl)
                || mInstance.mContext != context.getApplicationContext()) {
            mInstance = new HttpManager(context.getApplicationContext(), baseUrl);
        }
        return mInstance;
    }

    /**
     * Each call builds a new proxy from the Retrofit held now; Retrofit requires service to be an
     * interface.
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
