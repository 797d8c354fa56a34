/*
 * Room database implementation for the single RECENTSEARCHES table. Room calls createOpenHelper,
 * whose delegate creates the schema on a fresh install, checks an existing schema against the
 * expected columns, and runs the registered callbacks on create, open and destructive migration.
 * onOpen stores the database handle and starts the invalidation tracker before user callbacks run.
 * clearAllTables wipes the rows, and recentSearchesDao lazily builds the single DAO instance.
 */
package com.library.zomato.ordering.searchv14.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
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

public final class RecentSearchesDB_Impl extends RecentSearchesDB {

    /**
     * Volatile so that the unlocked read in recentSearchesDao sees a fully built DAO.
     */
    public volatile RecentSearchDaoImpl _recentSearchesDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // Only RECENTSEARCHES is observed, with no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RECENTSEARCHES");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; changing the schema needs a new version and a migration, or
    // validation fails.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except id is NOT NULL, so inserting a null title or payload fails; id is
        // assigned by AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RECENTSEARCHES` (`Title` TEXT NOT NULL, `Deeplink` TEXT NOT NULL, `CityID` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `Timestamp` INTEGER NOT NULL, `PrefixIconCode` TEXT NOT NULL, `TrackingTableName` TEXT NOT NULL, `TrackingPayload` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must equal the first hash passed to the helper below, or Room rejects
        // the database when it opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34c3d321af5a7e626bbd07eaffdb3741')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RECENTSEARCHES`");
        // Callbacks hear of a destructive migration only after the table is dropped.
        if (RecentSearchesDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RecentSearchesDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RecentSearchesDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (RecentSearchesDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RecentSearchesDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RecentSearchesDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker started before user callbacks, so those callbacks
        // can already run queries.
        RecentSearchesDB_Impl.this.mDatabase = _db;
        RecentSearchesDB_Impl.this.internalInitInvalidationTracker(_db);
        if (RecentSearchesDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RecentSearchesDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RecentSearchesDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null, primary-key position, default and origin; id
        // is nullable with primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsRecentSearches = new HashMap<>(9);
        _columnsRecentSearches.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
        _columnsRecentSearches.put("Deeplink", new TableInfo.Column("Deeplink", "TEXT", true, 0, null, 1));
        _columnsRecentSearches.put("CityID", new TableInfo.Column("CityID", "INTEGER", true, 0, null, 1));
        _columnsRecentSearches.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 0, null, 1));
        _columnsRecentSearches.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
        _columnsRecentSearches.put("PrefixIconCode", new TableInfo.Column("PrefixIconCode", "TEXT", true, 0, null, 1));
        _columnsRecentSearches.put("TrackingTableName", new TableInfo.Column("TrackingTableName", "TEXT", true, 0, null, 1));
        _columnsRecentSearches.put("TrackingPayload", new TableInfo.Column("TrackingPayload", "TEXT", true, 0, null, 1));
        _columnsRecentSearches.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearches = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearches = new HashSet<>(0);
        final TableInfo _infoRecentSearches = new TableInfo("RECENTSEARCHES", _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches);
        final TableInfo _existingRecentSearches = TableInfo.read(_db, "RECENTSEARCHES");
        // A device table lacking TrackingPayload, for example, fails equals, and the message lists
        // the expected and found schemas.
        if (! _infoRecentSearches.equals(_existingRecentSearches)) {
          return new RoomOpenHelper.ValidationResult(false, "RECENTSEARCHES(com.library.zomato.ordering.searchv14.db.RecentSearches).\n"
                  + " Expected:\n" + _infoRecentSearches + "\n"
                  + " Found:\n" + _existingRecentSearches);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "34c3d321af5a7e626bbd07eaffdb3741", "cdb50252bcf9d64a8fed787db57b1ade");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final void clearAllTables() {
    // Room forbids this on the main thread and throws there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RECENTSEARCHES`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint flushes the delete, and VACUUM runs only outside a transaction because
      // SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecsMap) {
    // No automatic migrations are defined.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // The DAO declares no type converters.
    _typeConvertersMap.put(RecentSearchesDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final RecentSearchesDao recentSearchesDao() {
    // The fast path skips the lock, and the re-check inside the lock keeps it to one instance
    // under concurrent calls.
    if (_recentSearchesDao != null) {
      return _recentSearchesDao;
    }
    synchronized (this) {
      if (_recentSearchesDao == null) {
        _recentSearchesDao = new RecentSearchDaoImpl(this);
      }
      return _recentSearchesDao;
    }
  }
}
