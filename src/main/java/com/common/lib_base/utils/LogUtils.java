/*
 * Sends info and error messages to Logcat under one fixed tag while the public isDebug flag is
 * true; String.valueOf turns a null message into "null".
 */
package com.common.lib_base.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    private static final String TAG = "gys";
    public static boolean isDebug = true;

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
