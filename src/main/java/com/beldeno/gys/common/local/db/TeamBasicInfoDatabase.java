/*
 * Declares the Room database with the single TeamBasicInfo entity at schema version 1, registering
 * both Gson converters so the list fields are stored as JSON text.
 */
package com.beldeno.gys.common.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;

@Database(entities = {TeamBasicInfoAddRequestBean.class}, version = 1, exportSchema = false)
@TypeConverters({
        CategorysBeanTypeConverter.class,
        JobAreasBeanTypeConverter.class,
})
public abstract class TeamBasicInfoDatabase extends RoomDatabase {
    public abstract TeamBasicInfoDao getTeamBasicInfoDao();
}
