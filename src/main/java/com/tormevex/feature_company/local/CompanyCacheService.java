/*
 * Stores two company-feature beans in ACache under fixed string keys and reads them back, so the
 * last saved value can be reused by later screens. Each call gets the cache again through
 * ACache.get(context).
 */
package com.tormevex.feature_company.local;

import android.content.Context;

import com.common.lib_base.common.local.ACache;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;

public class CompanyCacheService {

    public static void setCompanyBasicInfo(Context context, CompanyBasicInfoInsertRequestBean companyBasicInfoCacheBean) {
        ACache.get(context).put(CacheApi.COMPANY_BASIC_INFO, companyBasicInfoCacheBean);
    }

    public static CompanyBasicInfoInsertRequestBean getCompanyBasicInfo(Context context) {
        // There is no fallback here, so when nothing is stored under the key the caller gets
        // whatever getAsObject returns. The cast assumes the stored object is this bean type.
        return (CompanyBasicInfoInsertRequestBean) ACache.get(context).getAsObject(CacheApi.COMPANY_BASIC_INFO);
    }


    public static void setLookTeamRequireInfo(Context context, LookTeamRequireInfoRequestBean companyBasicInfoCacheBean) {
        ACache.get(context).put(CacheApi.LOOK_TEAM_REQUIRE_INFO, companyBasicInfoCacheBean);
    }

    public static LookTeamRequireInfoRequestBean getLookTeamRequireInfo(Context context) {
        LookTeamRequireInfoRequestBean companyBasicInfoCacheBean = (LookTeamRequireInfoRequestBean) ACache.get(context).getAsObject(CacheApi.LOOK_TEAM_REQUIRE_INFO);
        // A missing entry is replaced by a new empty bean, so this getter never returns null.
        if (null == companyBasicInfoCacheBean) {
            companyBasicInfoCacheBean = new LookTeamRequireInfoRequestBean();
        }
        return companyBasicInfoCacheBean;
    }


    public final static class CacheApi {

        /**
         * Renaming either key leaves entries written under the old name unreachable.
         */
        public final static String COMPANY_BASIC_INFO = "Company_Basic_Info";
        public final static String LOOK_TEAM_REQUIRE_INFO = "look_team_require_info";
    }


}
