/*
 * Room's concrete database. createOpenHelper builds the SQLite helper, whose callback creates,
 * drops and opens the three tables at schema version 1. createInvalidationTracker lists those
 * tables for change tracking, and clearAllTables empties them. The DAO getters create each DAO
 * implementation lazily, once per database instance.
 */
package com.velnovex.xiangji.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile WatermarkTempDao _watermarkTempDao;

  public volatile SaveFileBeanDao _saveFileBeanDao;

  public volatile BabyInfoBeanDao _babyInfoBeanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the delegate's schema version. The two strings passed after the delegate are
    // the identity hash, which must equal the one that createAllTables writes, and the legacy
    // hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror the entity fields: booleans are stored as INTEGER 0 or 1, and strings and
        // byte arrays as nullable TEXT and BLOB. Changing an entity without matching SQL here
        // would break the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_watermark_temp` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageResId` INTEGER NOT NULL, `type` TEXT, `wmName` TEXT, `isEnable` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `isCustomTemp` INTEGER NOT NULL, `wmTemplateByte` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_save_file` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saveTime` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `filePath` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_baby_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `babyName` TEXT, `babyBirthday` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)");
        // Room keeps the schema identity hash in this table and compares it with the expected hash
        // on open to detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e3c4c1a7a0f4f0c9b2d1e6f8a7b3c21')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_watermark_temp`");
        _db.execSQL("DROP TABLE IF EXISTS `table_save_file`");
        _db.execSQL("DROP TABLE IF EXISTS `table_baby_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This always reports valid, so the tables are never compared column by column with the
        // expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e3c4c1a7a0f4f0c9b2d1e6f8a7b3c21", "9d1f0a3e6b2c4d5e8f7a6b5c4d3e2f10");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, built with the database name and the
    // open callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the three base tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_watermark_temp","table_save_file","table_baby_info");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed, which
    // AppDatabase does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_watermark_temp`");
      _db.execSQL("DELETE FROM `table_save_file`");
      _db.execSQL("DELETE FROM `table_baby_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM shrink the file. VACUUM
      // is skipped while an outer transaction is still open, since SQLite cannot vacuum inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters that its implementation declares it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WatermarkTempDao.class, WatermarkTempDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SaveFileBeanDao.class, SaveFileBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BabyInfoBeanDao.class, BabyInfoBeanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WatermarkTempDao watermarkTempDao() {
    // Double-checked creation on this database object: the first read avoids locking once the DAO
    // exists, and the second stops two threads from both creating one.
    if (_watermarkTempDao != null) {
      return _watermarkTempDao;
    } else {
      synchronized(this) {
        if(_watermarkTempDao == null) {
          _watermarkTempDao = new WatermarkTempDao_Impl(this);
        }
        return _watermarkTempDao;
      }
    }
  }

  @Override
  public SaveFileBeanDao workDao() {
    if (_saveFileBeanDao != null) {
      return _saveFileBeanDao;
    } else {
      synchronized(this) {
        if(_saveFileBeanDao == null) {
          _saveFileBeanDao = new SaveFileBeanDao_Impl(this);
        }
        return _saveFileBeanDao;
      }
    }
  }

  @Override
  public BabyInfoBeanDao babyInfoBeanDao() {
    if (_babyInfoBeanDao != null) {
      return _babyInfoBeanDao;
    } else {
      synchronized(this) {
        if(_babyInfoBeanDao == null) {
          _babyInfoBeanDao = new BabyInfoBeanDao_Impl(this);
        }
        return _babyInfoBeanDao;
      }
    }
  }
}
