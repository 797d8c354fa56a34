/*
 * Room database implementation for one ACTIVE_ORDER table. createOpenHelper supplies the callbacks
 * Room runs to create, drop, open and check the schema. activeOrderDao hands out one shared DAO,
 * and clearAllTables empties the table. onOpen stores the opened database and starts the
 * invalidation tracker before registered callbacks are notified.
 */
package com.zomato.ui.android.overlay.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActiveOrderDB_Impl extends ActiveOrderDB {
    public static final int VERSION = 0;
    /**
     * volatile so that a DAO published by one thread is fully visible to threads reading it
     * without the lock.
     */
    public volatile ActiveOrderDaoImpl daoImpl;

    @Override // com.zomato.ui.android.overlay.data.ActiveOrderDB
    public final ActiveOrderDao activeOrderDao() {
        ActiveOrderDao activeOrderDao;
        // Double-checked locking: once the DAO is set, the fast path skips the lock, and the
        // second check inside the lock stops two racing threads from building two DAOs.
        if (this.daoImpl != null) {
            return this.daoImpl;
        }
        synchronized (this) {
            if (this.daoImpl == null) {
                this.daoImpl = new ActiveOrderDaoImpl(this);
            }
            activeOrderDao = this.daoImpl;
        }
        return activeOrderDao;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws on the main thread unless the database allows main-thread queries, because the
        // work below blocks.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `ACTIVE_ORDER`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws, and without setTransactionSuccessful the delete is
            // rolled back.
            super.endTransaction();
            // The write-ahead log is checkpointed before VACUUM reclaims the space freed by the
            // delete; VACUUM cannot run inside a transaction, so it is skipped when an outer
            // transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Only ACTIVE_ORDER is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ACTIVE_ORDER");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // Title, ImageURL and Data may be null, OrderId and Timestamp are required, and id
                // is an autoincrementing key; this must match onValidateSchema below.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ACTIVE_ORDER` (`Title` TEXT, `ImageURL` TEXT, `OrderId` TEXT NOT NULL, `Timestamp` INTEGER NOT NULL, `Data` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a45f420b63d545690333dba6bccd08d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // Every stored order is lost here, and the callbacks are then told that a
                // destructive migration happened.
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ACTIVE_ORDER`");
                List list = ActiveOrderDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ActiveOrderDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(frameworkSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                List list = ActiveOrderDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ActiveOrderDB_Impl.this.mCallbacks.get(i).onCreate(frameworkSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // The database is stored and tracking started before the callbacks run, so they
                // already see a usable database.
                ActiveOrderDB_Impl.this.mDatabase = frameworkSQLiteDatabase;
                ActiveOrderDB_Impl.this.internalInitInvalidationTracker(frameworkSQLiteDatabase);
                List list = ActiveOrderDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ActiveOrderDB_Impl.this.mCallbacks.get(i).onOpen(frameworkSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // Mirrors createAllTables: the boolean marks NOT NULL and the next int is the
                // primary-key position. For example, OrderId (TEXT, true, 0) is required and not a
                // key, while id (false, 1) is the key.
                HashMap hashMap = new HashMap(6);
                hashMap.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, 1));
                hashMap.put("ImageURL", new TableInfo.Column("ImageURL", "TEXT", false, 0, null, 1));
                hashMap.put("OrderId", new TableInfo.Column("OrderId", "TEXT", true, 0, null, 1));
                hashMap.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("Data", new TableInfo.Column("Data", "TEXT", false, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                HashSet<TableInfo.ForeignKey> putAndCreateSet = new HashSet<>(0);
                TableInfo expected = new TableInfo("ACTIVE_ORDER", hashMap, putAndCreateSet, new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(frameworkSQLiteDatabase, "ACTIVE_ORDER");
                // Any difference in columns, keys or indices makes the open fail, and the message
                // shows both the expected and the found shape.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ACTIVE_ORDER(com.zomato.ui.android.overlay.data.ActiveOrderTable).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "1a45f420b63d545690333dba6bccd08d", "5329b051820d71451b6df4dd2330cbcf");
        // The RoomOpenHelper becomes the SQLite callback under the configured file name, so the
        // delegate above runs on create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
        // No auto-migrations are declared, so this list is always empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(ActiveOrderDao.class, Collections.emptyList());
        return hashMap;
    }
}
