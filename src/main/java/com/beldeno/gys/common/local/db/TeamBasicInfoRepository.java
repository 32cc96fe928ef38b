/*
 * Keeps one process-wide TeamBasicInfoDatabase stored in the TeamBasicInfo_db file and exposes its
 * DAO; callers go through getInstance, which builds the database on first use, and then read and
 * write via getTeamBasicInfoDao.
 */
package com.beldeno.gys.common.local.db;

import android.content.Context;

import androidx.room.Room;

public class TeamBasicInfoRepository {
    private static volatile TeamBasicInfoRepository instance;
    private TeamBasicInfoDatabase worksDatabase;
    private TeamBasicInfoDao TeamBasicInfoDao;

    public TeamBasicInfoRepository(Context context) {
        worksDatabase =
                Room.databaseBuilder(context,
                        TeamBasicInfoDatabase.class, "TeamBasicInfo_db")
                        .allowMainThreadQueries()
                        .build();//在主线程中查询数据库
        TeamBasicInfoDao= worksDatabase.getTeamBasicInfoDao();
    }

    /**
     * Double-checked locking on the volatile instance: only the Context from the first call builds
     * the database, and contexts passed on later calls are ignored.
     */
    public static TeamBasicInfoRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (TeamBasicInfoRepository.class) {
                if (instance == null) {
                    instance = new TeamBasicInfoRepository(context);
                }
            }
        }
        return instance;
    }

    public TeamBasicInfoDao getTeamBasicInfoDao() {
        return TeamBasicInfoDao;
    }
}
