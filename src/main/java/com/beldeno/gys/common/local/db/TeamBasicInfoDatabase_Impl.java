/*
 * Implements TeamBasicInfoDatabase on a SupportSQLiteOpenHelper. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates the one TeamBasicInfo table,
 * createInvalidationTracker watches that table, clearAllTables empties it, and getTeamBasicInfoDao
 * hands out one shared TeamBasicInfoDao_Impl. The table SQL in createAllTables, the columns
 * checked in onValidateSchema and the entity fields must stay in step, since each open compares
 * the stored identity hash and the live table layout and refuses the file if either differs.
 */
package com.beldeno.gys.common.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamBasicInfoDatabase_Impl extends TeamBasicInfoDatabase {
  // Built lazily by getTeamBasicInfoDao; volatile so a thread that sees it non-null also sees a
  // fully built DAO.
  private volatile TeamBasicInfoDao _teamBasicInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version and is compared with the file's stored
    // version to choose between creating the tables and migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // dbId is the only AUTOINCREMENT key; columns for primitive fields are NOT NULL, while
        // categorys and jobAreas hold the JSON text written by the two type converters.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TeamBasicInfo` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatarUrl` TEXT, `email` TEXT, `id` INTEGER, `isOpen` TEXT, `isOpenMoney` INTEGER NOT NULL, `isProvideMaterials` INTEGER NOT NULL, `jobYear` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `otherDocUrl` TEXT, `personNum` INTEGER NOT NULL, `phone` TEXT, `status` INTEGER, `teamDesc` TEXT, `teamHonorUrl` TEXT, `teamName` TEXT, `teamType` TEXT, `whereCity` TEXT, `jobAreasStr` TEXT, `whereCityStr` TEXT, `whereCityIds` TEXT, `categorys` TEXT, `jobAreas` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which RoomOpenHelper compares on later opens
        // with the first hash passed at the end of this constructor call.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '437be3d662ecb7e0519c596626e4142f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TeamBasicInfo`");
        // mCallbacks is null when no callback was added to the builder, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set up before user callbacks run, so
        // onOpen callbacks can already query and observe tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTeamBasicInfo = new HashMap<String, TableInfo.Column>(23);
        // Arguments are column name, SQL type, NOT NULL flag, primary key position, default value
        // and origin; only dbId has position 1, so it alone forms the key.
        _columnsTeamBasicInfo.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, 1));
        _columnsTeamBasicInfo.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsTeamBasicInfo.put("isOpen", new TableInfo.Column("isOpen", "TEXT", false, 0, null, 1));
        // The true NOT NULL flag here and on the other primitive columns must match the table SQL
        // above, or validation fails.
        _columnsTeamBasicInfo.put("isOpenMoney", new TableInfo.Column("isOpenMoney", "INTEGER", true, 0, null, 1));
        _columnsTeamBasicInfo.put("isProvideMaterials", new TableInfo.Column("isProvideMaterials", "INTEGER", true, 0, null, 1));
        _columnsTeamBasicInfo.put("jobYear", new TableInfo.Column("jobYear", "INTEGER", true, 0, null, 1));
        _columnsTeamBasicInfo.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, 1));
        _columnsTeamBasicInfo.put("otherDocUrl", new TableInfo.Column("otherDocUrl", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("personNum", new TableInfo.Column("personNum", "INTEGER", true, 0, null, 1));
        _columnsTeamBasicInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsTeamBasicInfo.put("teamDesc", new TableInfo.Column("teamDesc", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("teamHonorUrl", new TableInfo.Column("teamHonorUrl", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("teamType", new TableInfo.Column("teamType", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("whereCity", new TableInfo.Column("whereCity", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("jobAreasStr", new TableInfo.Column("jobAreasStr", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("whereCityStr", new TableInfo.Column("whereCityStr", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("whereCityIds", new TableInfo.Column("whereCityIds", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("categorys", new TableInfo.Column("categorys", "TEXT", false, 0, null, 1));
        _columnsTeamBasicInfo.put("jobAreas", new TableInfo.Column("jobAreas", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamBasicInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamBasicInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamBasicInfo = new TableInfo("TeamBasicInfo", _columnsTeamBasicInfo, _foreignKeysTeamBasicInfo, _indicesTeamBasicInfo);
        // Reads the table layout actually present in the file so it can be compared with the
        // expected one.
        final TableInfo _existingTeamBasicInfo = TableInfo.read(_db, "TeamBasicInfo");
        // A mismatch returns an invalid result carrying both layouts in its message, which makes
        // the open fail instead of reading misaligned columns.
        if (! _infoTeamBasicInfo.equals(_existingTeamBasicInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "TeamBasicInfo(com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean).\n"
                  + " Expected:\n" + _infoTeamBasicInfo + "\n"
                  + " Found:\n" + _existingTeamBasicInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "437be3d662ecb7e0519c596626e4142f", "410bb40b266032bd735c7f3a49aa7b1f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory creates the real helper under configuration.name, which is
    // TeamBasicInfo_db when TeamBasicInfoRepository builds the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only writes to TeamBasicInfo itself notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TeamBasicInfo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so the table is either emptied completely or left
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TeamBasicInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies pending pages into the main file so the following VACUUM can
      // shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TeamBasicInfoDao getTeamBasicInfoDao() {
    // Returns without locking once the DAO exists; the second null check inside the lock keeps two
    // racing threads from each creating one.
    if (_teamBasicInfoDao != null) {
      return _teamBasicInfoDao;
    } else {
      synchronized(this) {
        if(_teamBasicInfoDao == null) {
          _teamBasicInfoDao = new TeamBasicInfoDao_Impl(this);
        }
        return _teamBasicInfoDao;
      }
    }
  }
}
