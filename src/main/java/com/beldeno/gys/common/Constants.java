/*
 * Groups app-wide constants in nested classes: the debug flag, remote addresses, input lengths, an
 * activity result key and default image addresses.
 */
package com.beldeno.gys.common;

import com.beldeno.gys.BuildConfig;

/**
 * @description: 常量管理
 */
public class Constants {
    /**
     * Copied from the generated BuildConfig, so it is true only in debug builds.
     */
    public static final Boolean IS_DEBUG = BuildConfig.DEBUG;

    /**
     * Remote addresses: the API base, a version file, the APK download and two agreement pages.
     */
    public static class Url {
        public static final String BASE_URL = "https://api.sample-app.example:8081/";
        public static final String API = "";
        public static final String VERSION_URL = "https://assets.sample-app.example/android_apk/app/version.json";
        public static final String SERVICE_URL = "http://203.0.113.10/gys-user.html";// 用戶協議地址
        public static final String PRIVACY_URL = "http://203.0.113.10/gys-safe.html";//隐私协议地址
        public static final String NEW_PACKAGE_URL = "https://assets.sample-app.example/android_apk/app/app-release.apk";

    }

    /**
     * Expected character counts for input: 6 for the password, 11 for the phone number and 4 for
     * the code.
     */
    public static final class Length {
        public static final int PWD_LENGTH = 6;
        public static final int PHONE_LENGTH = 11;
        public static final int CODE_LENGTH = 4;
    }

    public static final class OnActivityResultKey {
        public static final String SELECT_TEAM_TYPE = "selectTeamType";
    }

    public final static class GysUrl {
        //头像
        public static final String AVATAR_URL = "https://assets.sample-app.example/avatar.png";
        //团队
        public static final String MEMBER_URL = "https://assets.sample-app.example/provider/defaultimg.png";

    }
}
