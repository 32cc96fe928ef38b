/*
 * Stores the team basic-info bean under one key in both ACache and shared preferences, but reads
 * it back only from shared preferences.
 */
package com.beldeno.gys.common.local;

import android.content.Context;

import com.common.lib_base.common.local.ACache;
import com.common.lib_base.utils.SpUtils;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;

/**
 * 缓存工具类
 */
public class CacheService {

    public final static class CacheApi{
        public static final String TEAM_BASIC_INFO = "Team_Basic_Info";
    }


    public static void setTeamBasicInfo(Context mContext, TeamBasicInfoAddRequestBean teamBasicInfoCacheBean){
        ACache.get(mContext).put(CacheApi.TEAM_BASIC_INFO,teamBasicInfoCacheBean);
        SpUtils.saveObj2SP(mContext,teamBasicInfoCacheBean, CacheApi.TEAM_BASIC_INFO);
    }

    public static TeamBasicInfoAddRequestBean getTeamBasicInfo(Context mContext){
        // Reads only the shared-preferences copy; the ACache copy written by setTeamBasicInfo is
        // not consulted here.
        TeamBasicInfoAddRequestBean teamBasicInfoCacheBean = (TeamBasicInfoAddRequestBean) SpUtils.getObjFromSP(mContext, CacheApi.TEAM_BASIC_INFO);
        // Returns a fresh empty bean when nothing is stored, so callers never get null.
        if(teamBasicInfoCacheBean == null){
            teamBasicInfoCacheBean = new TeamBasicInfoAddRequestBean();
        }
        return teamBasicInfoCacheBean;
    }


}
