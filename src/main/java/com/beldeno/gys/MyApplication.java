package com.beldeno.gys;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldeno.gys.helper.tim.GenerateTestUserSig;
import com.tormevex.lib_gys.GysApplication;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 应用Application：保存全局Context，初始化路由
 */
public class MyApplication extends GysApplication {

    /**
     * 编译时生成的路由表（模块名app）和ARouter自带的路由表
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"
    };

    private static MyApplication mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        initARouter();
    }

    public static MyApplication getContext() {
        return mApplication;
    }

    public int getSdkAppId() {
        return GenerateTestUserSig.SDKAPPID;
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files; where there is no dex to
     * scan (the JVM host) it reads their names from its own cache, so the names are put there first.
     */
    private void initARouter() {
        SharedPreferences sp = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE);
        if (!sp.contains("ROUTER_MAP")) {
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                sp.edit().putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                        .putString("LAST_VERSION_NAME", info.versionName)
                        .putInt("LAST_VERSION_CODE", info.versionCode)
                        .apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ARouter.init(this);
    }
}
