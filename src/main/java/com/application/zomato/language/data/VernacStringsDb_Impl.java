/*
 * Stores downloaded vernacular strings in a single-table Room database at schema version 1 and
 * hands out one shared DAO for it. createOpenHelper builds the SQLite helper whose delegate
 * creates, validates and drops the table and forwards lifecycle events to registered callbacks.
 * The invalidation tracker watches the same table, so observers of DAO queries are told when rows
 * change. No migrations are declared, so a version change has no upgrade path here.
 */
package com.application.zomato.language.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the downloaded vernacular strings: one table, VernacStringsTable, with the
 * columns VernacStringsRepository reads and VernacStringsInsertAdapter writes (one row per
 * resource name and language).
 */
public final class VernacStringsDb_Impl extends VernacStringsDb {
  /**
   * Volatile so the unlocked null check in getVernacStringsDao sees a DAO fully built by another
   * thread.
   */
  public volatile VernacStringsRepository _vernacStringsDao;

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only VernacStringsTable is tracked; there are no shadow (FTS) tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VernacStringsTable");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version; the identity hash passed at the end is compared with the one
    // stored in room_master_table when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key allows one row per (resName, lang) pair, and every column is NOT NULL,
        // so a row with any null field is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VernacStringsTable` (`resName` TEXT NOT NULL, `lang` TEXT NOT NULL, `value` TEXT NOT NULL, `last_updated_version` INTEGER NOT NULL, PRIMARY KEY(`resName`, `lang`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE on the fixed id keeps room_master_table to a single row holding the current
        // identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2b5405a9ba44f0038d5b335fdaa1507')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration: the table is dropped first, then every callback is told
        // so it can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `VernacStringsTable`");
        if (VernacStringsDb_Impl.this.mCallbacks != null) {
          int _size = VernacStringsDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            VernacStringsDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (VernacStringsDb_Impl.this.mCallbacks != null) {
          int _size = VernacStringsDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            VernacStringsDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised because the tracker works
        // against this connection.
        VernacStringsDb_Impl.this.mDatabase = _db;
        VernacStringsDb_Impl.this.internalInitInvalidationTracker(_db);
        if (VernacStringsDb_Impl.this.mCallbacks != null) {
          int _size = VernacStringsDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            VernacStringsDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth argument is the column's position in the primary key: 1 and 2 match PRIMARY
        // KEY(resName, lang), and 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
        _columns.put("resName", new TableInfo.Column("resName", "TEXT", true, 1, null, 1));
        _columns.put("lang", new TableInfo.Column("lang", "TEXT", true, 2, null, 1));
        _columns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columns.put("last_updated_version", new TableInfo.Column("last_updated_version", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys = new HashSet(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("VernacStringsTable", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, "VernacStringsTable");
        // Any difference from the live table, such as a changed type, nullability or an extra
        // column, fails validation, and the message shows expected against found so the mismatch
        // can be read from the error.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "VernacStringsTable(com.application.zomato.language.data.VernacStringsEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b2b5405a9ba44f0038d5b335fdaa1507", "b2b5405a9ba44f0038d5b335fdaa1507");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list: version 1 has no automatic migrations.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final void clearAllTables() {
    // Deleting and vacuuming do blocking disk work, so calling this from the main thread is
    // rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VernacStringsTable`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed even if the DELETE throws;
      // without setTransactionSuccessful the delete is rolled back.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list: its queries need no type converters.
    _typeConvertersMap.put(VernacStringsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /** One VernacStringsRepository (the generated DAO) per database instance. */
  @Override
  public final VernacStringsDao getVernacStringsDao() {
    if (_vernacStringsDao != null) {
      return _vernacStringsDao;
    }
    // Locking on the database instance means two threads racing here still share one DAO; the
    // second check stops the loser from building another.
    synchronized (this) {
      if (_vernacStringsDao == null) {
        _vernacStringsDao = new VernacStringsRepository(this);
      }
      return _vernacStringsDao;
    }
  }
}
