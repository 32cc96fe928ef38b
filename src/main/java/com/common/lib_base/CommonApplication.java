/*
 * Stores the running Application in a static field from onCreate so getContext can hand it out
 * anywhere; before onCreate runs it returns null.
 */
package com.common.lib_base;

import android.app.Application;
import android.content.Context;

/**
 * 基础Application，保存全局Context
 */
public class CommonApplication extends Application {

    private static CommonApplication mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    public static Context getContext() {
        return mContext;
    }
}
