/*
 * Stores and loads team basic-info beans in the `TeamBasicInfo` SQLite table through Room,
 * implementing `TeamBasicInfoDao`. The constructor builds four entity adapters and one shared
 * statement on the database it is given. Every write method runs them inside its own transaction
 * that commits only when no exception escapes. Three type converters turn the list fields into
 * strings on every write and back into lists on every read. Both read methods map only the first
 * row of their cursor into a new bean and return null when the cursor is empty.
 */
package com.beldeno.gys.common.local.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;

import java.util.List;

@SuppressWarnings("unchecked")
public final class TeamBasicInfoDao_Impl implements TeamBasicInfoDao {
  /**
   * Database handle shared by every adapter and query here; it supplies the transaction calls and
   * the cursors.
   */
  private final RoomDatabase __db;

  /**
   * REPLACE-mode insert adapter, used only by the single-bean insert: a row whose key is already
   * present is replaced instead of raising an error.
   */
  private final EntityInsertionAdapter<TeamBasicInfoAddRequestBean> __insertionAdapterOfTeamBasicInfoAddRequestBean;

  /**
   * ABORT-mode insert adapter, used only by the varargs insert: a key conflict throws, and because
   * the surrounding transaction is then never marked successful, the whole batch rolls back.
   */
  private final EntityInsertionAdapter<TeamBasicInfoAddRequestBean> __insertionAdapterOfTeamBasicInfoAddRequestBean_1;

  /**
   * Delete adapter that matches rows on `dbId` alone; every other field of the bean is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TeamBasicInfoAddRequestBean> __deletionAdapterOfTeamBasicInfoAddRequestBean;

  /**
   * Update adapter that rewrites all 23 columns of the row whose `dbId` matches the bean's.
   */
  private final EntityDeletionOrUpdateAdapter<TeamBasicInfoAddRequestBean> __updateAdapterOfTeamBasicInfoAddRequestBean;

  /**
   * Reusable DELETE statement; each caller must pair `acquire` with `release` so the next caller
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Instance field initialisers run before this body, whatever their position in the class, so the
   * three converters below are already set. In any case, the adapters only call them later, at
   * bind time.
   */
  public TeamBasicInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamBasicInfoAddRequestBean = new EntityInsertionAdapter<TeamBasicInfoAddRequestBean>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns a `dbId` of 0 into NULL, so a new bean with the default id lets
        // SQLite choose the key. For example, dbId 0 is stored under a fresh id, while dbId 7
        // replaces any existing row 7.
        return "INSERT OR REPLACE INTO `TeamBasicInfo` (`dbId`,`avatarUrl`,`email`,`id`,`isOpen`,`isOpenMoney`,`isProvideMaterials`,`jobYear`,`memberId`,`otherDocUrl`,`personNum`,`phone`,`status`,`teamDesc`,`teamHonorUrl`,`teamName`,`teamType`,`whereCity`,`jobAreasStr`,`whereCityStr`,`whereCityIds`,`categorys`,`jobAreas`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamBasicInfoAddRequestBean value) {
        // Bind positions must follow the column order in `createQuery` exactly; shifting one index
        // would store every later field in the wrong column.
        stmt.bindLong(1, value.getDbId());
        // Nullable references get an explicit `bindNull` instead of being passed to `bindString`,
        // and the read methods turn SQL NULL back into null.
        if (value.avatarUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.avatarUrl);
        }
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
        // `id` is a boxed Integer, so its absence is stored as NULL rather than 0. The read
        // methods check `isNull` to restore it as null.
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.id);
        }
        if (value.isOpen == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.isOpen);
        }
        // Primitive fields can never be null, so they are bound directly with no null branch. The
        // same goes for the other three `bindLong` calls below and for `personNum`.
        stmt.bindLong(6, value.isOpenMoney);
        stmt.bindLong(7, value.isProvideMaterials);
        stmt.bindLong(8, value.jobYear);
        stmt.bindLong(9, value.memberId);
        if (value.otherDocUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.otherDocUrl);
        }
        stmt.bindLong(11, value.personNum);
        if (value.phone == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.phone);
        }
        // `status` is boxed like `id`, so it has the same NULL handling.
        if (value.status == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.status);
        }
        if (value.teamDesc == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.teamDesc);
        }
        if (value.teamHonorUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.teamHonorUrl);
        }
        if (value.teamName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.teamName);
        }
        if (value.teamType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.teamType);
        }
        if (value.whereCity == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.whereCity);
        }
        // The getter is called twice, once for the null test and once for the bind; the value
        // bound is the one from the second call.
        if (value.getJobAreasStr() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getJobAreasStr());
        }
        if (value.getWhereCityStr() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWhereCityStr());
        }
        // The converter serialises the city-id list into one string. A null result is stored as
        // NULL, and `stringToSomeObjectList` reverses it on read.
        final String _tmp = __whereCityIdsBeanTypeConverter.someObjectListToString(value.getWhereCityIds());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        // `categorys` and `jobAreas` below go through their own converters in the same way, each
        // into its own column.
        final String _tmp_1 = __categorysBeanTypeConverter.someObjectListToString(value.categorys);
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        final String _tmp_2 = __jobAreasBeanTypeConverter.someObjectListToString(value.jobAreas);
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
      }
    };
    // Same column list and bindings as the REPLACE adapter above; only the conflict clause
    // differs.
    this.__insertionAdapterOfTeamBasicInfoAddRequestBean_1 = new EntityInsertionAdapter<TeamBasicInfoAddRequestBean>(__db) {
      @Override
      public String createQuery() {
        // Uses the same `nullif(?, 0)` rule for `dbId`, but a key that already exists makes the
        // insert fail instead of overwriting the row.
        return "INSERT OR ABORT INTO `TeamBasicInfo` (`dbId`,`avatarUrl`,`email`,`id`,`isOpen`,`isOpenMoney`,`isProvideMaterials`,`jobYear`,`memberId`,`otherDocUrl`,`personNum`,`phone`,`status`,`teamDesc`,`teamHonorUrl`,`teamName`,`teamType`,`whereCity`,`jobAreasStr`,`whereCityStr`,`whereCityIds`,`categorys`,`jobAreas`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamBasicInfoAddRequestBean value) {
        // Positions 1 to 23 match the REPLACE adapter, so a change to one bind block has to be
        // made in every adapter that writes all columns.
        stmt.bindLong(1, value.getDbId());
        if (value.avatarUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.avatarUrl);
        }
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.id);
        }
        if (value.isOpen == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.isOpen);
        }
        // These four primitives are bound unconditionally here too.
        stmt.bindLong(6, value.isOpenMoney);
        stmt.bindLong(7, value.isProvideMaterials);
        stmt.bindLong(8, value.jobYear);
        stmt.bindLong(9, value.memberId);
        if (value.otherDocUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.otherDocUrl);
        }
        stmt.bindLong(11, value.personNum);
        if (value.phone == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.phone);
        }
        if (value.status == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.status);
        }
        if (value.teamDesc == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.teamDesc);
        }
        if (value.teamHonorUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.teamHonorUrl);
        }
        if (value.teamName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.teamName);
        }
        if (value.teamType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.teamType);
        }
        if (value.whereCity == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.whereCity);
        }
        if (value.getJobAreasStr() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getJobAreasStr());
        }
        if (value.getWhereCityStr() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWhereCityStr());
        }
        // Converter output for the three list columns is bound with the same null rule as in the
        // REPLACE adapter.
        final String _tmp = __whereCityIdsBeanTypeConverter.someObjectListToString(value.getWhereCityIds());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        final String _tmp_1 = __categorysBeanTypeConverter.someObjectListToString(value.categorys);
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        final String _tmp_2 = __jobAreasBeanTypeConverter.someObjectListToString(value.jobAreas);
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfTeamBasicInfoAddRequestBean = new EntityDeletionOrUpdateAdapter<TeamBasicInfoAddRequestBean>(__db) {
      @Override
      public String createQuery() {
        // A bean whose `dbId` matches no row deletes nothing and raises no error.
        return "DELETE FROM `TeamBasicInfo` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamBasicInfoAddRequestBean value) {
        stmt.bindLong(1, value.getDbId());
      }
    };
    this.__updateAdapterOfTeamBasicInfoAddRequestBean = new EntityDeletionOrUpdateAdapter<TeamBasicInfoAddRequestBean>(__db) {
      @Override
      public String createQuery() {
        // The statement has 24 placeholders: 23 SET values followed by the WHERE key. `dbId` is
        // also written in SET, so it must carry the same value as the key for the row to keep its
        // id.
        return "UPDATE OR ABORT `TeamBasicInfo` SET `dbId` = ?,`avatarUrl` = ?,`email` = ?,`id` = ?,`isOpen` = ?,`isOpenMoney` = ?,`isProvideMaterials` = ?,`jobYear` = ?,`memberId` = ?,`otherDocUrl` = ?,`personNum` = ?,`phone` = ?,`status` = ?,`teamDesc` = ?,`teamHonorUrl` = ?,`teamName` = ?,`teamType` = ?,`whereCity` = ?,`jobAreasStr` = ?,`whereCityStr` = ?,`whereCityIds` = ?,`categorys` = ?,`jobAreas` = ? WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamBasicInfoAddRequestBean value) {
        // Positions 1 to 23 mirror the insert adapters' column order.
        stmt.bindLong(1, value.getDbId());
        if (value.avatarUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.avatarUrl);
        }
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.id);
        }
        if (value.isOpen == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.isOpen);
        }
        stmt.bindLong(6, value.isOpenMoney);
        stmt.bindLong(7, value.isProvideMaterials);
        stmt.bindLong(8, value.jobYear);
        stmt.bindLong(9, value.memberId);
        if (value.otherDocUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.otherDocUrl);
        }
        stmt.bindLong(11, value.personNum);
        if (value.phone == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.phone);
        }
        if (value.status == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.status);
        }
        if (value.teamDesc == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.teamDesc);
        }
        if (value.teamHonorUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.teamHonorUrl);
        }
        if (value.teamName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.teamName);
        }
        if (value.teamType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.teamType);
        }
        if (value.whereCity == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.whereCity);
        }
        if (value.getJobAreasStr() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getJobAreasStr());
        }
        if (value.getWhereCityStr() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWhereCityStr());
        }
        final String _tmp = __whereCityIdsBeanTypeConverter.someObjectListToString(value.getWhereCityIds());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        final String _tmp_1 = __categorysBeanTypeConverter.someObjectListToString(value.categorys);
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        final String _tmp_2 = __jobAreasBeanTypeConverter.someObjectListToString(value.jobAreas);
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        // Position 24 is the WHERE key. Binding the same `getDbId()` as position 1 leaves the
        // row's key unchanged; for example, bean dbId 3 updates row 3 and keeps it at 3.
        stmt.bindLong(24, value.getDbId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this empties the whole table.
        final String _query = "DELETE from TeamBasicInfo";
        return _query;
      }
    };
  }

  /**
   * One instance of each list converter, shared by all four write adapters and both read methods.
   */
  private final WhereCityIdsBeanTypeConverter __whereCityIdsBeanTypeConverter = new WhereCityIdsBeanTypeConverter();

  private final CategorysBeanTypeConverter __categorysBeanTypeConverter = new CategorysBeanTypeConverter();

  private final JobAreasBeanTypeConverter __jobAreasBeanTypeConverter = new JobAreasBeanTypeConverter();

  @Override
  public void insert(final TeamBasicInfoAddRequestBean worksEntities) {
    // Room rejects this blocking call while a suspending transaction is in progress on this
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamBasicInfoAddRequestBean.insert(worksEntities);
      // Marking success before `endTransaction` commits the insert. If the adapter throws, this
      // line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TeamBasicInfoAddRequestBean... worksEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamBasicInfoAddRequestBean_1.insert(worksEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TeamBasicInfoAddRequestBean... worksEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTeamBasicInfoAddRequestBean.handleMultiple(worksEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TeamBasicInfoAddRequestBean... worksEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTeamBasicInfoAddRequestBean.handleMultiple(worksEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after `endTransaction`, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public TeamBasicInfoAddRequestBean getTeamBasicInfo(final int id) {
    final String _sql = "SELECT * FROM TeamBasicInfo WHERE dbId = ?";
    // Pooled query object sized for one argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened directly with no cancellation signal, and the `false` flag asks Room
    // not to copy it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read; a missing column
      // throws instead of silently reading the wrong field.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfIsOpenMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenMoney");
      final int _cursorIndexOfIsProvideMaterials = CursorUtil.getColumnIndexOrThrow(_cursor, "isProvideMaterials");
      final int _cursorIndexOfJobYear = CursorUtil.getColumnIndexOrThrow(_cursor, "jobYear");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfOtherDocUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "otherDocUrl");
      final int _cursorIndexOfPersonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "personNum");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTeamDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "teamDesc");
      final int _cursorIndexOfTeamHonorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "teamHonorUrl");
      final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
      final int _cursorIndexOfTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "teamType");
      final int _cursorIndexOfWhereCity = CursorUtil.getColumnIndexOrThrow(_cursor, "whereCity");
      final int _cursorIndexOfJobAreasStr = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAreasStr");
      final int _cursorIndexOfWhereCityStr = CursorUtil.getColumnIndexOrThrow(_cursor, "whereCityStr");
      final int _cursorIndexOfWhereCityIds = CursorUtil.getColumnIndexOrThrow(_cursor, "whereCityIds");
      final int _cursorIndexOfCategorys = CursorUtil.getColumnIndexOrThrow(_cursor, "categorys");
      final int _cursorIndexOfJobAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAreas");
      final TeamBasicInfoAddRequestBean _result;
      // Only the first row is used. An empty cursor, such as one from an unknown `dbId`, leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        _result = new TeamBasicInfoAddRequestBean();
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        _result.setDbId(_tmpDbId);
        _result.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        // `getInt` on a NULL column reads as 0, so the `isNull` check is what keeps a stored null
        // `id` from coming back as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        _result.isOpen = _cursor.getString(_cursorIndexOfIsOpen);
        // The primitive fields have no null check; a NULL stored in these columns would come back
        // as 0.
        _result.isOpenMoney = _cursor.getInt(_cursorIndexOfIsOpenMoney);
        _result.isProvideMaterials = _cursor.getInt(_cursorIndexOfIsProvideMaterials);
        _result.jobYear = _cursor.getInt(_cursorIndexOfJobYear);
        // `memberId` is read with `getLong`, matching the `bindLong` used on write, so large ids
        // are not truncated to an int.
        _result.memberId = _cursor.getLong(_cursorIndexOfMemberId);
        _result.otherDocUrl = _cursor.getString(_cursorIndexOfOtherDocUrl);
        _result.personNum = _cursor.getInt(_cursorIndexOfPersonNum);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.teamDesc = _cursor.getString(_cursorIndexOfTeamDesc);
        _result.teamHonorUrl = _cursor.getString(_cursorIndexOfTeamHonorUrl);
        _result.teamName = _cursor.getString(_cursorIndexOfTeamName);
        _result.teamType = _cursor.getString(_cursorIndexOfTeamType);
        _result.whereCity = _cursor.getString(_cursorIndexOfWhereCity);
        final String _tmpJobAreasStr;
        _tmpJobAreasStr = _cursor.getString(_cursorIndexOfJobAreasStr);
        _result.setJobAreasStr(_tmpJobAreasStr);
        final String _tmpWhereCityStr;
        _tmpWhereCityStr = _cursor.getString(_cursorIndexOfWhereCityStr);
        _result.setWhereCityStr(_tmpWhereCityStr);
        // Each list column is read as a string and handed to its converter; what a NULL string
        // becomes depends on that converter.
        final List<Integer> _tmpWhereCityIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfWhereCityIds);
        _tmpWhereCityIds = __whereCityIdsBeanTypeConverter.stringToSomeObjectList(_tmp);
        _result.setWhereCityIds(_tmpWhereCityIds);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategorys);
        _result.categorys = __categorysBeanTypeConverter.stringToSomeObjectList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfJobAreas);
        _result.jobAreas = __jobAreasBeanTypeConverter.stringToSomeObjectList(_tmp_2);
      } else {
        // No matching row, so the result stays null instead of an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including an exception thrown
      // while mapping the row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TeamBasicInfoAddRequestBean getTeamBasicInfo() {
    final String _sql = "SELECT * FROM TeamBasicInfo";
    // Zero arguments, because the query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as the keyed variant, so both reads fail the same way if the
      // schema loses a column.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfIsOpenMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenMoney");
      final int _cursorIndexOfIsProvideMaterials = CursorUtil.getColumnIndexOrThrow(_cursor, "isProvideMaterials");
      final int _cursorIndexOfJobYear = CursorUtil.getColumnIndexOrThrow(_cursor, "jobYear");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfOtherDocUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "otherDocUrl");
      final int _cursorIndexOfPersonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "personNum");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTeamDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "teamDesc");
      final int _cursorIndexOfTeamHonorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "teamHonorUrl");
      final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
      final int _cursorIndexOfTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "teamType");
      final int _cursorIndexOfWhereCity = CursorUtil.getColumnIndexOrThrow(_cursor, "whereCity");
      final int _cursorIndexOfJobAreasStr = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAreasStr");
      final int _cursorIndexOfWhereCityStr = CursorUtil.getColumnIndexOrThrow(_cursor, "whereCityStr");
      final int _cursorIndexOfWhereCityIds = CursorUtil.getColumnIndexOrThrow(_cursor, "whereCityIds");
      final int _cursorIndexOfCategorys = CursorUtil.getColumnIndexOrThrow(_cursor, "categorys");
      final int _cursorIndexOfJobAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAreas");
      final TeamBasicInfoAddRequestBean _result;
      // For example, with three rows stored, this maps just the first and stops.
      if(_cursor.moveToFirst()) {
        _result = new TeamBasicInfoAddRequestBean();
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        _result.setDbId(_tmpDbId);
        _result.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        // The same null handling for `id` applies here, because a plain `getInt` would return 0
        // for a NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        _result.isOpen = _cursor.getString(_cursorIndexOfIsOpen);
        _result.isOpenMoney = _cursor.getInt(_cursorIndexOfIsOpenMoney);
        _result.isProvideMaterials = _cursor.getInt(_cursorIndexOfIsProvideMaterials);
        _result.jobYear = _cursor.getInt(_cursorIndexOfJobYear);
        _result.memberId = _cursor.getLong(_cursorIndexOfMemberId);
        _result.otherDocUrl = _cursor.getString(_cursorIndexOfOtherDocUrl);
        _result.personNum = _cursor.getInt(_cursorIndexOfPersonNum);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        // `status` uses the same null check as `id`.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.teamDesc = _cursor.getString(_cursorIndexOfTeamDesc);
        _result.teamHonorUrl = _cursor.getString(_cursorIndexOfTeamHonorUrl);
        _result.teamName = _cursor.getString(_cursorIndexOfTeamName);
        _result.teamType = _cursor.getString(_cursorIndexOfTeamType);
        _result.whereCity = _cursor.getString(_cursorIndexOfWhereCity);
        final String _tmpJobAreasStr;
        _tmpJobAreasStr = _cursor.getString(_cursorIndexOfJobAreasStr);
        _result.setJobAreasStr(_tmpJobAreasStr);
        final String _tmpWhereCityStr;
        _tmpWhereCityStr = _cursor.getString(_cursorIndexOfWhereCityStr);
        _result.setWhereCityStr(_tmpWhereCityStr);
        final List<Integer> _tmpWhereCityIds;
        final String _tmp;
        // The list columns are decoded by the same converter instances used when writing them.
        _tmp = _cursor.getString(_cursorIndexOfWhereCityIds);
        _tmpWhereCityIds = __whereCityIdsBeanTypeConverter.stringToSomeObjectList(_tmp);
        _result.setWhereCityIds(_tmpWhereCityIds);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategorys);
        _result.categorys = __categorysBeanTypeConverter.stringToSomeObjectList(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfJobAreas);
        _result.jobAreas = __jobAreasBeanTypeConverter.stringToSomeObjectList(_tmp_2);
      } else {
        // An empty table gives null here, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are released even if a converter throws while mapping the row.
      _cursor.close();
      _statement.release();
    }
  }
}
