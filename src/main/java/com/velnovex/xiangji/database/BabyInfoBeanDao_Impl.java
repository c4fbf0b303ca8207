/*
 * Implements the baby info DAO on a RoomDatabase. The constructor builds three statement adapters
 * once, and each binds a bean's fields to numbered placeholders. Each write method runs its
 * adapter call in a transaction that commits only if the call returns. getBabyInfoList reads every
 * row and copies each column into a new bean.
 */
package com.velnovex.xiangji.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BabyInfoBeanDao_Impl implements BabyInfoBeanDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BabyInfoBean> __insertionAdapterOfBabyInfoBean;

  public final EntityDeletionOrUpdateAdapter<BabyInfoBean> __deletionAdapterOfBabyInfoBean;

  public final EntityDeletionOrUpdateAdapter<BabyInfoBean> __updateAdapterOfBabyInfoBean;

  public BabyInfoBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBabyInfoBean = new EntityInsertionAdapter<BabyInfoBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the insert; nullif turns an unset uid of 0
        // into NULL, so a new bean never inserts 0 as its key.
        return "INSERT OR ABORT INTO `table_baby_info` (`uid`,`babyName`,`babyBirthday`,`isSelect`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BabyInfoBean value) {
        // Placeholder indexes start at 1 and follow the column list: uid, babyName, babyBirthday,
        // isSelect.
        stmt.bindLong(1, value.getUid());
        // A null name is stored as SQL NULL and read back as null.
        if (value.getBabyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBabyName());
        }
        stmt.bindLong(3, value.getBabyBirthday());
        final int _tmp;
        // isSelect is stored as 1 or 0; reading treats any nonzero value as true.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfBabyInfoBean = new EntityDeletionOrUpdateAdapter<BabyInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Only uid decides which row is removed; the bean's other fields are ignored.
        return "DELETE FROM `table_baby_info` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BabyInfoBean value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfBabyInfoBean = new EntityDeletionOrUpdateAdapter<BabyInfoBean>(__db) {
      @Override
      public String createQuery() {
        // The fifth placeholder binds the same uid as the first, so the key stays put while the
        // other columns take the bean's values.
        return "UPDATE OR ABORT `table_baby_info` SET `uid` = ?,`babyName` = ?,`babyBirthday` = ?,`isSelect` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BabyInfoBean value) {
        stmt.bindLong(1, value.getUid());
        if (value.getBabyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBabyName());
        }
        stmt.bindLong(3, value.getBabyBirthday());
        final int _tmp;
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getUid());
      }
    };
  }

  @Override
  public long insertInfo(final BabyInfoBean babyInfoBean) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the new row id, which BabyInfoBeanUtils stores back into the bean's uid.
      final long _result = __insertionAdapterOfBabyInfoBean.insertAndReturnId(babyInfoBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInfo(final BabyInfoBean babyInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean whose uid matches no row changes nothing.
      __deletionAdapterOfBabyInfoBean.handle(babyInfoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInfo(final BabyInfoBean... babyInfoBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are updated in this one transaction; an empty array writes nothing.
      __updateAdapterOfBabyInfoBean.handleMultiple(babyInfoBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BabyInfoBean> getBabyInfoList() {
    final String _sql = "SELECT * FROM table_baby_info";
    // The query takes no bind arguments; the pooled statement is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks any of these columns.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBabyName = CursorUtil.getColumnIndexOrThrow(_cursor, "babyName");
      final int _cursorIndexOfBabyBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "babyBirthday");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<BabyInfoBean> _result = new ArrayList<BabyInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BabyInfoBean _item;
        _item = new BabyInfoBean();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpBabyName;
        if (_cursor.isNull(_cursorIndexOfBabyName)) {
          _tmpBabyName = null;
        } else {
          _tmpBabyName = _cursor.getString(_cursorIndexOfBabyName);
        }
        _item.setBabyName(_tmpBabyName);
        final long _tmpBabyBirthday;
        _tmpBabyBirthday = _cursor.getLong(_cursorIndexOfBabyBirthday);
        _item.setBabyBirthday(_tmpBabyBirthday);
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _item.setSelect(_tmpIsSelect);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the statement returned to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // The entity needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
