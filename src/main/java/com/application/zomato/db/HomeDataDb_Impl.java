/*
 * Builds and opens the Room SQLite database holding home data in one table keyed by an integer
 * cell id, and hands out a lazily created DAO. createOpenHelper installs a RoomOpenHelper delegate
 * at schema version 1 that Room calls to create, drop, validate and open the schema. onOpen stores
 * the database and starts the invalidation tracker, which watches only HomeDataTable.
 * clearAllTables deletes every row in a transaction and then compacts the file, and may not run on
 * the main thread.
 */
package com.application.zomato.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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
 * Room database implementation for the single HomeDataTable (cellId key, homeData JSON text) that
 * HomeDataDaoImpl reads and writes.
 */
public final class HomeDataDb_Impl extends HomeDataDb {
    /**
     * volatile lets a DAO built under the lock be seen fully initialised by threads that read it
     * without locking.
     */
    private volatile HomeDataDaoImpl daoImpl;

    /**
     * Double-checked locking: after the first call the unlocked check returns the cached DAO; the
     * second check under the lock keeps two racing threads from each creating one.
     */
    @Override
    public DraftStore homeDataDao() {
        if (this.daoImpl != null) {
            return this.daoImpl;
        }
        synchronized (this) {
            if (this.daoImpl == null) {
                this.daoImpl = new HomeDataDaoImpl(this);
            }
            return this.daoImpl;
        }
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed when the database was
        // built.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are removed but the table and schema stay, so the stored identity hash remains
            // valid.
            db.execSQL("DELETE FROM `HomeDataTable`");
            super.setTransactionSuccessful();
        } finally {
            // In finally so a failed delete is rolled back and no transaction is left open.
            super.endTransaction();
            // Moves the write-ahead log into the main file before compaction; the cursor is closed
            // straight away as only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still active.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; only HomeDataTable is tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "HomeDataTable");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1; a file at any other version needs a migration or a destructive rebuild
        // through dropAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // cellId alone is the primary key, so writing a second row with the same cellId
                // conflicts with the first; homeData may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HomeDataTable` (`cellId` INTEGER NOT NULL, `homeData` TEXT, PRIMARY KEY(`cellId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must stay equal to the identity hash passed below, or Room treats the schema as
                // changed on open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5292495cbf7b1eb133c6dd2699d5bca1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Callbacks are notified only after the table is gone, so they see the post-drop
                // state.
                db.execSQL("DROP TABLE IF EXISTS `HomeDataTable`");
                List<? extends RoomDatabase.Callback> callbacks = HomeDataDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = HomeDataDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Set before the tracker starts, since the tracker runs its setup against this
                // database.
                HomeDataDb_Impl.this.mDatabase = db;
                // Done before the callbacks so that writes inside an onOpen callback already
                // notify observers.
                HomeDataDb_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = HomeDataDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears sync triggers before migration steps so they cannot fire while tables are
                // altered.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
                // Primary-key position 1 marks cellId as the sole key column; homeData has
                // position 0 and is nullable.
                columns.put("cellId", new TableInfo.Column("cellId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("homeData", new TableInfo.Column("homeData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("HomeDataTable", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(db, "HomeDataTable");
                // Any difference in a column's type, nullability or key position, or in foreign
                // keys or indexes, makes this false.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // Room turns this into an error showing the expected and found schema rather than
                // opening the table.
                return new RoomOpenHelper.ValidationResult(false, "HomeDataTable(com.application.zomato.db.HomeDataEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "5292495cbf7b1eb133c6dd2699d5bca1", "5292495cbf7b1eb133c6dd2699d5bca1");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        // The database file name comes from the builder configuration; a null name gives an
        // in-memory database.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // No auto-migrations exist, so a version change relies on configured migrations or
        // destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The DAO type needs no type converters supplied at build time, hence the empty list.
        converters.put(DraftStore.class, Collections.<Class<?>>emptyList());
        return converters;
    }
}
