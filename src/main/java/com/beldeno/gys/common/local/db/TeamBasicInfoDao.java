/*
 * Declares Room operations on the TeamBasicInfo table: inserts, updates and deletes of
 * TeamBasicInfoAddRequestBean rows matched by the dbId primary key, lookups and clearing.
 */
package com.beldeno.gys.common.local.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;

@Dao
public interface TeamBasicInfoDao {
    @Insert
    void insert(  TeamBasicInfoAddRequestBean TeamBasicInfo);

    @Insert
    void insert( TeamBasicInfoAddRequestBean... TeamBasicInfo);

    @Update
    void update(TeamBasicInfoAddRequestBean... work);

    @Delete
    void delete(TeamBasicInfoAddRequestBean... TeamBasicInfo);

    /**
     * Returns null when no row has this dbId.
     */
    @Query("SELECT * FROM TeamBasicInfo where dbId=:dbId ")
    public TeamBasicInfoAddRequestBean getTeamBasicInfo(int dbId);

    @Query("DELETE FROM TeamBasicInfo")
    void  deleteAll();

    /**
     * With no filter, returns the first row the query yields, or null when the table is empty.
     */
    @Query("SELECT *from TeamBasicInfo")
    public TeamBasicInfoAddRequestBean getTeamBasicInfo();
}
