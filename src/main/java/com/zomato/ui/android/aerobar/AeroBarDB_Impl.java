/*
 * Room database implementation backing the cooldown records in table_aerobar_cooldown.
 * createOpenHelper wraps OpenHelperDelegate in a RoomOpenHelper, which calls back into the
 * delegate to create tables on a fresh database, validate the schema and drop tables on
 * destructive migration. On open, the delegate stores the database and starts invalidation
 * tracking. Registered RoomDatabase callbacks are relayed on create, open and destructive
 * migration, and the DAO is built on first request and reused afterwards.
 */
package com.zomato.ui.android.aerobar;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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
import androidx.room.migration.AutoMigrationSpec;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AeroBarDB_Impl extends AeroBarDB {
    public static final int version = 0;
    /**
     * Volatile so that the unlocked first check in getAeroBarDao sees a fully built DAO published
     * by another thread.
     */
    public volatile CooldownDaoImpl aeroBarDao;

    /**
     * Schema hooks that RoomOpenHelper calls while opening; the version it carries is what the
     * SQLite open helper compares with the file's version to choose between create and upgrade.
     */
    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            // aerobar_id is the primary key, so only one row exists per aerobar id, and every
            // column is NOT NULL.
            frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `table_aerobar_cooldown` (`aerobar_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`aerobar_id`))");
            // Room's master table keeps the identity hash that RoomOpenHelper checks on later
            // opens to detect a schema change.
            frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd987cee4ae8e5e050b9d045fabb95b02')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            // Only the cooldown table is dropped; afterwards each registered callback receives
            // onDestructiveMigration.
            frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `table_aerobar_cooldown`");
            AeroBarDB_Impl aeroBarDB_Impl = AeroBarDB_Impl.this;
            int version = AeroBarDB_Impl.version;
            List<? extends RoomDatabase.Callback> list = aeroBarDB_Impl.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AeroBarDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(frameworkSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            AeroBarDB_Impl aeroBarDB_Impl = AeroBarDB_Impl.this;
            int version = AeroBarDB_Impl.version;
            List<? extends RoomDatabase.Callback> list = aeroBarDB_Impl.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AeroBarDB_Impl.this.mCallbacks.get(i).onCreate(frameworkSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            AeroBarDB_Impl aeroBarDB_Impl = AeroBarDB_Impl.this;
            int version = AeroBarDB_Impl.version;
            // Stores the opened database on the instance and sets up invalidation tracking on it
            // before any callback runs.
            aeroBarDB_Impl.mDatabase = frameworkSQLiteDatabase;
            AeroBarDB_Impl.this.internalInitInvalidationTracker(frameworkSQLiteDatabase);
            List<? extends RoomDatabase.Callback> list = AeroBarDB_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AeroBarDB_Impl.this.mCallbacks.get(i).onOpen(frameworkSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPreMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            // The expected schema has every column NOT NULL with no default; aerobar_id has
            // primary key position 1 and the others 0, and there are no foreign keys or indices.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
            columns.put("aerobar_id", new TableInfo.Column("aerobar_id", "TEXT", true, 1, null, 1));
            columns.put("imp_timestamp", new TableInfo.Column("imp_timestamp", "INTEGER", true, 0, null, 1));
            columns.put("tap_timestamp", new TableInfo.Column("tap_timestamp", "INTEGER", true, 0, null, 1));
            columns.put("imp_count", new TableInfo.Column("imp_count", "INTEGER", true, 0, null, 1));
            columns.put("tap_count", new TableInfo.Column("tap_count", "INTEGER", true, 0, null, 1));
            columns.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("table_aerobar_cooldown", columns, foreignKeys, indices);
            // Reads the actual table layout; any mismatch, such as a missing column or a changed
            // type, yields an invalid result carrying both descriptions.
            TableInfo found = TableInfo.read(frameworkSQLiteDatabase, "table_aerobar_cooldown");
            if (expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "table_aerobar_cooldown(com.zomato.ui.android.aerobar.AeroBarCoolDownEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPostMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        }
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread, because the work below blocks on database I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction, so if it throws, ending without success rolls
            // it back.
            db.execSQL("DELETE FROM `table_aerobar_cooldown`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pending pages into the main
            // file; VACUUM then compacts it, but is skipped while an outer transaction is still
            // open, since SQLite refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks changes to the single table, with no shadow tables and no views to map.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "table_aerobar_cooldown");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate reports schema version 1, and RoomOpenHelper checks the hash stored in
        // room_master_table against the two hashes given here.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "d987cee4ae8e5e050b9d045fabb95b02", "f6b0380038394866341fdc222b385575");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        // The factory from the configuration builds the actual SQLite open helper, with
        // RoomOpenHelper as its callback.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations and no migration specs are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // The DAO type is registered with an empty list, so it needs no type converters.
        hashMap.put(AeroBarCoolDownRepository.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.zomato.ui.android.aerobar.AeroBarDB
    public final AeroBarCoolDownRepository getAeroBarDao() {
        CooldownDaoImpl dao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (this.aeroBarDao != null) {
            return this.aeroBarDao;
        }
        synchronized (this) {
            if (this.aeroBarDao == null) {
                this.aeroBarDao = new CooldownDaoImpl(this);
            }
            dao = this.aeroBarDao;
        }
        return dao;
    }
}
