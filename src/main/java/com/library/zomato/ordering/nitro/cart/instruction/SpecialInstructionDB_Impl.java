/*
 * Implements the Room database that holds the single Instructions table at schema version 1.
 * createOpenHelper sets up a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table, and forwards lifecycle events to the callbacks in mCallbacks. The invalidation tracker
 * watches the same table. instructionDao() lazily builds one shared InstructionDaoImpl, and
 * clearAllTables empties the table and then compacts the file. No auto-migrations or type
 * converters are declared.
 */
package com.library.zomato.ordering.nitro.cart.instruction;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SpecialInstructionDB_Impl extends SpecialInstructionDB {
  public static final int defaultValue = 0;

  /**
   * volatile, so a DAO published inside the lock in instructionDao() is seen fully built by
   * threads that take the unlocked fast path.
   */
  public volatile InstructionDaoImpl _instructionDao;

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Instructions is the only table passed to the tracker; there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Instructions");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the schema version RoomOpenHelper compares with the stored one to decide
    // between creating, migrating or destructively rebuilding.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // message is both NOT NULL and the primary key, so each message text appears at most once;
        // onValidateSchema expects exactly these two columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Instructions` (`message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`message`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed to RoomOpenHelper below, or the stored schema will
        // not be recognised as this one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1b8d378305c6ae87eac71169ac86f57')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each registered callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `Instructions`");
        if (SpecialInstructionDB_Impl.this.mCallbacks != null) {
          int _size = SpecialInstructionDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SpecialInstructionDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (SpecialInstructionDB_Impl.this.mCallbacks != null) {
          int _size = SpecialInstructionDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SpecialInstructionDB_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker(_db) and the per-element onOpen(_db) calls, so both run with it
        // already set.
        SpecialInstructionDB_Impl.this.mDatabase = _db;
        SpecialInstructionDB_Impl.this.internalInitInvalidationTracker(_db);
        if (SpecialInstructionDB_Impl.this.mCallbacks != null) {
          int _size = SpecialInstructionDB_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SpecialInstructionDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migrations; this schema has no FTS tables, so it has no sync triggers of its
        // own to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: message TEXT NOT NULL at primary key position 1, timestamp INTEGER NOT
        // NULL outside the key (position 0), with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsInstructions = new HashMap<String, TableInfo.Column>(2);
        _columnsInstructions.put("message", new TableInfo.Column("message", "TEXT", true, 1, null, 1));
        _columnsInstructions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysInstructions = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesInstructions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstructions = new TableInfo("Instructions", _columnsInstructions, _foreignKeysInstructions, _indicesInstructions);
        // Reads the actual table layout from the opened file; any difference in column names,
        // types, nullability, key position, foreign keys or indices fails validation.
        final TableInfo _existingInstructions = TableInfo.read(_db, "Instructions");
        if (! _infoInstructions.equals(_existingInstructions)) {
          // The failure text prints the expected and the found table descriptions, so a schema
          // mismatch can be diagnosed from the error Room raises.
          return new RoomOpenHelper.ValidationResult(false, "Instructions(com.library.zomato.ordering.nitro.cart.instruction.SpecialInstructionEntity).\n"
                  + " Expected:\n" + _infoInstructions + "\n"
                  + " Found:\n" + _existingInstructions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b1b8d378305c6ae87eac71169ac86f57", "7e395fe35c1656068b2b72d09781e861");
    // The name and callback come from the Room configuration, and the factory in that
    // configuration builds the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, and getRequiredAutoMigrationSpecs returns an empty set, because this
    // database declares no auto-migrations.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and vacuum all run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Instructions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full write-ahead-log checkpoint after the transaction ends moves the deletes into the
      // main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(InstructionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final InstructionDao instructionDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside synchronized stops two threads from each creating a DAO.
    if (_instructionDao != null) {
      return _instructionDao;
    } else {
      synchronized(this) {
        if(_instructionDao == null) {
          _instructionDao = new InstructionDaoImpl(this);
        }
        return _instructionDao;
      }
    }
  }
}
