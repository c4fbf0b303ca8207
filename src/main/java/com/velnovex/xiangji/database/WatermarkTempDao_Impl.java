/*
 * Implements WatermarkTempDao against table_watermark_temp with Room. The constructor builds
 * insert, delete and update adapters and three shared delete statements over the given database.
 * The adapters turn bean fields into positional parameters, with booleans as 1 or 0 and null
 * strings or bytes as SQL NULL. Writes run inside a transaction that commits only when the
 * statement succeeds. Reads acquire a pooled query, walk the cursor and rebuild one bean per row,
 * reversing the same mappings; each acquired statement, query and cursor is released or closed in
 * a finally block.
 */
package com.velnovex.xiangji.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatermarkTempDao_Impl implements WatermarkTempDao {
  // Every adapter and statement below compiles its SQL against this database.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WatermarkTempBean> __insertionAdapterOfWatermarkTempBean;

  public final EntityDeletionOrUpdateAdapter<WatermarkTempBean> __deletionAdapterOfWatermarkTempBean;

  public final EntityDeletionOrUpdateAdapter<WatermarkTempBean> __updateAdapterOfWatermarkTempBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteWorkById;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes only rows whose isCustomTemp is 0, keeping the entries marked as custom templates.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllNoCustom;

  public WatermarkTempDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatermarkTempBean = new EntityInsertionAdapter<WatermarkTempBean>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a uid of 0 to NULL so SQLite picks the key; three new beans each get their
        // own fresh id, while a nonzero uid is kept, and a clash with an existing row aborts the
        // statement.
        return "INSERT OR ABORT INTO `table_watermark_temp` (`uid`,`imageResId`,`type`,`wmName`,`isEnable`,`isSelect`,`isCustomTemp`,`wmTemplateByte`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatermarkTempBean value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getImageResId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getWmName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWmName());
        }
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // isCustomTemp is bound as the raw int, so any value, not only 0 or 1, reaches the column.
        stmt.bindLong(7, value.getIsCustomTemp());
        if (value.getWmTemplateByte() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getWmTemplateByte());
        }
      }
    };
    this.__deletionAdapterOfWatermarkTempBean = new EntityDeletionOrUpdateAdapter<WatermarkTempBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_watermark_temp` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatermarkTempBean value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfWatermarkTempBean = new EntityDeletionOrUpdateAdapter<WatermarkTempBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table_watermark_temp` SET `uid` = ?,`imageResId` = ?,`type` = ?,`wmName` = ?,`isEnable` = ?,`isSelect` = ?,`isCustomTemp` = ?,`wmTemplateByte` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatermarkTempBean value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getImageResId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getWmName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWmName());
        }
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getIsCustomTemp());
        if (value.getWmTemplateByte() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getWmTemplateByte());
        }
        // The ninth parameter repeats the uid for the WHERE clause, so the row is matched and
        // rewritten under the same key.
        stmt.bindLong(9, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteWorkById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes a single bound uid parameter and uses the same acquire and release pooling as
        // deleteAll.
        final String _query = "DELETE FROM table_watermark_temp WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_watermark_temp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoCustom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_watermark_temp where isCustomTemp = 0";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAllWork(final List<WatermarkTempBean> workMsgList) {
    // Room checks that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the ids in list order; if any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back every row added so far.
      final long[] _result = __insertionAdapterOfWatermarkTempBean.insertAndReturnIdsArray(workMsgList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and release must give it back after the
    // transaction ends so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, custom templates included; the count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WatermarkTempBean> getWorkList() {
    final String _sql = "SELECT * FROM table_watermark_temp";
    // A pooled query with zero bind arguments, given back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null passes no cancellation signal, so the cursor
    // reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and each lookup throws if the
      // result lacks that column rather than returning -1.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfImageResId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWmName = CursorUtil.getColumnIndexOrThrow(_cursor, "wmName");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfIsCustomTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomTemp");
      final int _cursorIndexOfWmTemplateByte = CursorUtil.getColumnIndexOrThrow(_cursor, "wmTemplateByte");
      // The row count sizes the list up front; an empty table yields an empty list, never null.
      final List<WatermarkTempBean> _result = new ArrayList<WatermarkTempBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatermarkTempBean _item;
        _item = new WatermarkTempBean();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpImageResId;
        _tmpImageResId = _cursor.getInt(_cursorIndexOfImageResId);
        _item.setImageResId(_tmpImageResId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpWmName;
        if (_cursor.isNull(_cursorIndexOfWmName)) {
          _tmpWmName = null;
        } else {
          _tmpWmName = _cursor.getString(_cursorIndexOfWmName);
        }
        _item.setWmName(_tmpWmName);
        final boolean _tmpIsEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
        // Stored integers become booleans by comparison with 0, so 1 reads as true and so would
        // any other nonzero value.
        _tmpIsEnable = _tmp != 0;
        _item.setEnable(_tmpIsEnable);
        final boolean _tmpIsSelect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp_1 != 0;
        _item.setSelect(_tmpIsSelect);
        final int _tmpIsCustomTemp;
        _tmpIsCustomTemp = _cursor.getInt(_cursorIndexOfIsCustomTemp);
        _item.setIsCustomTemp(_tmpIsCustomTemp);
        final byte[] _tmpWmTemplateByte;
        // The isNull check keeps a NULL column as a null field instead of reading it as an empty
        // value.
        if (_cursor.isNull(_cursorIndexOfWmTemplateByte)) {
          _tmpWmTemplateByte = null;
        } else {
          _tmpWmTemplateByte = _cursor.getBlob(_cursorIndexOfWmTemplateByte);
        }
        _item.setWmTemplateByte(_tmpWmTemplateByte);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when building a row throws, so neither the cursor nor the pooled query is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WatermarkTempBean> getWorkListByType(final String type) {
    final String _sql = "SELECT * FROM table_watermark_temp WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and because type = NULL is never true in SQL, the query then returns
    // an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfImageResId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWmName = CursorUtil.getColumnIndexOrThrow(_cursor, "wmName");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfIsCustomTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomTemp");
      final int _cursorIndexOfWmTemplateByte = CursorUtil.getColumnIndexOrThrow(_cursor, "wmTemplateByte");
      final List<WatermarkTempBean> _result = new ArrayList<WatermarkTempBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatermarkTempBean _item;
        _item = new WatermarkTempBean();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpImageResId;
        _tmpImageResId = _cursor.getInt(_cursorIndexOfImageResId);
        _item.setImageResId(_tmpImageResId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpWmName;
        if (_cursor.isNull(_cursorIndexOfWmName)) {
          _tmpWmName = null;
        } else {
          _tmpWmName = _cursor.getString(_cursorIndexOfWmName);
        }
        _item.setWmName(_tmpWmName);
        final boolean _tmpIsEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
        _tmpIsEnable = _tmp != 0;
        _item.setEnable(_tmpIsEnable);
        final boolean _tmpIsSelect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp_1 != 0;
        _item.setSelect(_tmpIsSelect);
        final int _tmpIsCustomTemp;
        _tmpIsCustomTemp = _cursor.getInt(_cursorIndexOfIsCustomTemp);
        _item.setIsCustomTemp(_tmpIsCustomTemp);
        final byte[] _tmpWmTemplateByte;
        if (_cursor.isNull(_cursorIndexOfWmTemplateByte)) {
          _tmpWmTemplateByte = null;
        } else {
          _tmpWmTemplateByte = _cursor.getBlob(_cursorIndexOfWmTemplateByte);
        }
        _item.setWmTemplateByte(_tmpWmTemplateByte);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every field maps directly to a long, int, boolean,
  // String or byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
