/*
 * Collects app-wide constants in nested classes: a debug flag, server and document URLs, input
 * length limits, screen route paths and remote image URLs. The base URLs and the debug flag are
 * copied from BuildConfig, so they change when BuildConfig does.
 */
package com.tormevex.lib_gys;

public class Constants {

    /**
     * Boxed copy of BuildConfig.DEBUG. That value is parsed from the literal "true", so this is
     * true even though BUILD_TYPE reads release.
     */
    public final static Boolean IS_DEBUG = BuildConfig.DEBUG;

    public static class Url {
        /**
         * BASE_URL and API copy constant strings from BuildConfig, so the compiler inlines them
         * and this class must be recompiled when BuildConfig changes.
         */
        public static final String BASE_URL = BuildConfig.BASE_URL;

        public static final String API = BuildConfig.BASE_API_URL;

        /**
        相关协议链接
         */

        /**
         * 用户服务协议
         */
        public static final String SERVICE_URL = "http://203.0.113.10/gys-user.html";

        /**
         * 隐私政策协议
         */
        public static final String PRIVACY_URL = "http://203.0.113.10/gys-safe.html";

        /**
         * 升级下载地址
         */
        public static final String NEW_PACKAGE_URL = "https://assets.example/android_apk/app-release.apk";

        /**
         * 版本检测接口
         */
        public static final String VERSION_URL = "https://assets.example/android_apk/version.json";

    }


    /**
     * Plain int limits read by callers: digit counts for a code, a password and a phone number.
     * TEXT_MAXLINES caps a comment's displayed lines at 4.
     */
    public static final class Length {
        public static final int CODE_LENGTH = 4;
        public static final int PWD_LENGTH = 6;
        public static final int PHONE_LENGTH = 11;
        public static final int TEXT_MAXLINES = 4;//评论内容最大显示行数
    }

    /**
     * Route path strings in /group/Name form, where the first segment is common, team or company.
     */
    public static final class ARouterRoute {
        //common
        public static final String LoginActivity = "/common/LoginActivity";
        public static final String CityAreaSelectActivity = "/common/CityAreaSelectActivity";
        public static final String AuditQueryActivity = "/common/AuditQueryActivity";
        public static final String AboutMeActivity = "/common/AboutMeActivity";
        public static final String SettingActivity = "/common/SettingActivity";

        // team
        public static final String TeamMainActivity="/team/TeamMainActivity";
        public static final String TeamBasicInfoActivity="/team/TeamBasicInfoActivity";
        public static final String TeamDetailActivity="/team/TeamDetailActivity";
        public static final String BusinessDetailActivity="/team/BusinessDetailActivity";
        public static final String TeamBasicInfoActivityV2="/team/TeamBasicInfoActivityV2";

        // company
        public static final String CompanyMainActivity="/company/CompanyMainActivity";
        public static final String CompanyIntroduceActivity="/company/CompanyIntroduceActivity";
        public static final String EngineeringTypeSelectActivity="/company/EngineeringTypeSelectActivity";
        public static final String TeamRequireInsertModifyActivity="/company/TeamRequireInsertModifyActivity";
        public static final String TeamRecruitStopActivity="/company/TeamRecruitStopActivity";
        public static final String TeamTypeSelectActivity="/company/TeamTypeSelectActivity";
        public static final String CompanyBasicInfoActivity="/company/CompanyBasicInfoActivity";
        public static final String CompanyBasicInfoPreviewActivity="/company/CompanyBasicInfoPreviewActivity";
        public static final String CompanyBasicInfoEditActivityV2="/company/CompanyBasicInfoEditActivityV2";
        public static final String LookTeamConditionActivity="/company/LookTeamConditionActivity";
        public static final String EditDeviceActivity="/company/EditDeviceActivity";
        public static final String MaterialActivity="/company/MaterialActivity";
        public static final String EquipmentActivity="/company/EquipmentActivity";

    }

    /**
     * Fixed remote image URLs held as plain strings.
     */
    public static final class GysUrl {

        /**
         * 头像Url
         */
        public static final String AVATAR_URL = "https://assets.example/avatar.png";

        /**
         * 头像Url
         */
        public static final String MEMBER_URL = "https://assets.example/provider/defaultimg.png";

    }

    public static final class Gys {
        public static final String UPLOAD_PATH = "aliyuncs.com/";
    }

}
