/*
 * Stores SaveFileBean rows in table_save_file through Room. The constructor builds an insert
 * adapter, a delete adapter, an update adapter and a shared delete-by-uid statement over the given
 * database. insertWork runs the insert adapter inside its own transaction and returns the new row
 * id. The adapters map bean fields to SQL parameters in column order, with booleans as 1 or 0 and
 * a null file path as SQL NULL.
 */
package com.velnovex.xiangji.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SaveFileBeanDao_Impl implements SaveFileBeanDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SaveFileBean> __insertionAdapterOfSaveFileBean;

  public final EntityDeletionOrUpdateAdapter<SaveFileBean> __deletionAdapterOfSaveFileBean;

  public final EntityDeletionOrUpdateAdapter<SaveFileBean> __updateAdapterOfSaveFileBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteWorkById;

  public SaveFileBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveFileBean = new EntityInsertionAdapter<SaveFileBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so SQLite assigns a fresh key; a bean built with uid
        // 0 gets a new id, while one with uid 7 is stored under 7, and if a row with uid 7 already
        // exists, OR ABORT fails the insert.
        return "INSERT OR ABORT INTO `table_save_file` (`uid`,`saveTime`,`isVideo`,`isSelect`,`filePath`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveFileBean value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getSaveTime());
        final int _tmp;
        _tmp = value.isVideo() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelect() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
      }
    };
    this.__deletionAdapterOfSaveFileBean = new EntityDeletionOrUpdateAdapter<SaveFileBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_save_file` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveFileBean value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfSaveFileBean = new EntityDeletionOrUpdateAdapter<SaveFileBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table_save_file` SET `uid` = ?,`saveTime` = ?,`isVideo` = ?,`isSelect` = ?,`filePath` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveFileBean value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getSaveTime());
        final int _tmp;
        _tmp = value.isVideo() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelect() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        // The uid is bound twice, as the new value at position 1 and here for the WHERE match, so
        // the row is rewritten under the same key.
        stmt.bindLong(6, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteWorkById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes a single bound uid parameter; the compiled statement is shared and handed out
        // through acquire and release.
        final String _query = "DELETE FROM table_save_file WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertWork(final SaveFileBean saveFileBean) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the row back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSaveFileBean.insertAndReturnId(saveFileBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because every column maps directly to a long, boolean or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
