/* Stand-in for TUICore's TUILogin: not the SDK, a plain stand-in written for this project, called members only. */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/** IM login stand-in: every login succeeds at once and is remembered. */
public final class TUILogin {

    private static String loginUser;
    private static int sdkAppId;

    private TUILogin() {
    }

    /** Remembers the user and answers {@code onSuccess} on the calling thread. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        synchronized (TUILogin.class) {
            TUILogin.sdkAppId = sdkAppId;
            TUILogin.loginUser = userId;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Stand-in only: the user of the last login, or null. */
    public static synchronized String getLoginUser() {
        return loginUser;
    }

    /** Stand-in only: the app id of the last login, or 0. */
    public static synchronized int getSdkAppId() {
        return sdkAppId;
    }
}
