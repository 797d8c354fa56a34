package com.library.zomato.ordering.nitro.cart.instruction;

import androidx.room.m;
import androidx.room.t;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding a single table, Instructions; the DAO is built lazily by instructionDao().
 */
public final class SpecialInstructionDB_Impl extends SpecialInstructionDB {
  public static final int defaultValue = 0;

  public volatile InstructionDaoImpl _instructionDao;

  @Override
  public final m d() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Instructions is the only table passed to m; there are no shadow tables and no views.
    return new m(this, _shadowTablesMap, _viewTables, "Instructions");
  }

  @Override
  public final androidx.sqlite.db.c e(androidx.room.f config) {
    // The shown callback methods create the schema, drop it, and check on open that the stored
    // table still matches it.
    final t _openCallback = new t(config, new t.b(1) {
      @Override
      public void a(FrameworkSQLiteDatabase _db) {
        // message is the primary key, so two instructions with the same text cannot both be
        // stored.
        _db.D0("CREATE TABLE IF NOT EXISTS `Instructions` (`message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`message`))");
        _db.D0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed to t below, or the stored schema will
        // not be recognised as this one.
        _db.D0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1b8d378305c6ae87eac71169ac86f57')");
      }

      @Override
      public void b(FrameworkSQLiteDatabase _db) {
        // Drops only Instructions, before each element of g gets a(_db).
        _db.D0("DROP TABLE IF EXISTS `Instructions`");
        if (SpecialInstructionDB_Impl.this.g != null) {
          int _size = SpecialInstructionDB_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            SpecialInstructionDB_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void c(FrameworkSQLiteDatabase _db) {
        if (SpecialInstructionDB_Impl.this.g != null) {
          int _size = SpecialInstructionDB_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            SpecialInstructionDB_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(FrameworkSQLiteDatabase _db) {
        // a_5 is assigned before n(_db) and the per-element b(_db) calls, so both run with it
        // already set.
        SpecialInstructionDB_Impl.this.a_5 = _db;
        SpecialInstructionDB_Impl.this.n(_db);
        if (SpecialInstructionDB_Impl.this.g != null) {
          int _size = SpecialInstructionDB_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            SpecialInstructionDB_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      public void f(FrameworkSQLiteDatabase _db) {
        androidx.room.util.a.a(_db);
      }

      @Override
      public t.c g(FrameworkSQLiteDatabase _db) {
        // Column flags mirror the CREATE TABLE: both NOT NULL, message at primary-key position 1,
        // timestamp not in the key.
        final HashMap<String, androidx.room.util.b.a> _columnsInstructions = new HashMap<String, androidx.room.util.b.a>(2);
        _columnsInstructions.put("message", new androidx.room.util.b.a("message", "TEXT", true, 1, null, 1));
        _columnsInstructions.put("timestamp", new androidx.room.util.b.a("timestamp", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected; adding one to the table without adding it here
        // fails this check.
        final HashSet _foreignKeysInstructions = new HashSet(0);
        final HashSet<androidx.room.util.b.e> _indicesInstructions = new HashSet<androidx.room.util.b.e>(0);
        final androidx.room.util.b _infoInstructions = new androidx.room.util.b("Instructions", _columnsInstructions, _foreignKeysInstructions, _indicesInstructions);
        final androidx.room.util.b _existingInstructions = androidx.room.util.b.a(_db, "Instructions");
        // On a mismatch the returned text lists the expected and found table layouts side by side.
        if (! _infoInstructions.equals(_existingInstructions)) {
          return new t.c(false, "Instructions(com.library.zomato.ordering.nitro.cart.instruction.SpecialInstructionEntity).\n"
                  + " Expected:\n" + _infoInstructions + "\n"
                  + " Found:\n" + _existingInstructions);
        }
        return new t.c(true, null);
      }

      @Override
      public void e(FrameworkSQLiteDatabase _db) {
      }
    }, "b1b8d378305c6ae87eac71169ac86f57", "7e395fe35c1656068b2b72d09781e861");
    final androidx.sqlite.db.c.b.a _sqliteConfigBuilder = androidx.sqlite.db.c.b.a(config.a);
    _sqliteConfigBuilder.b = config.b;
    _sqliteConfigBuilder.c = _openCallback;
    return config.c.a(_sqliteConfigBuilder.a());
  }

  /**
   * No automatic migrations are supplied; the list is always empty.
   */
  @Override
  public final List g(LinkedHashMap autoMigrationSpecs) {
    return Arrays.asList(new androidx.room.migration.a[0]);
  }

  @Override
  public final Set<Class<Object>> i() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // InstructionDao is registered with no type converters.
    _typeConvertersMap.put(InstructionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking on the volatile field yields one InstructionDaoImpl per database
   * instance.
   */
  @Override
  public final InstructionDao instructionDao() {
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
