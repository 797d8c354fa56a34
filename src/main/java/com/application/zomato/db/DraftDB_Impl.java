/*
 * Builds and opens the Room SQLite database that stores drafts in a single table, and hands out a
 * lazily created DAO. createOpenHelper wraps a RoomOpenHelper delegate, at schema version 2, whose
 * callbacks Room invokes to create, drop, validate and open the schema. onOpen publishes the
 * opened database and starts the invalidation tracker, which watches only draft_table_v3, so
 * observers learn of writes to it. clearAllTables empties that table inside a transaction, then
 * checkpoints and compacts the file; Room rejects it on the main thread.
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
 * Room database implementation for the single draft_table_v3 (key REVIEW_TYPES, AUTHOR_ID, ID) that
 * DraftDaoImpl reads and writes; list and map columns hold JSON text.
 */
public final class DraftDB_Impl extends DraftDB {
    /**
     * volatile makes a DAO fully built on one thread visible to readers on others without holding
     * the lock.
     */
    private volatile DraftDaoImpl daoImpl;

    /**
     * Double-checked locking: the unlocked read returns quickly once the DAO exists; otherwise the
     * second null check inside the lock stops two threads that both saw null from creating two
     * DAOs.
     */
    @Override
    public ZLocationQueryDAO draftDao() {
        if (this.daoImpl != null) {
            return this.daoImpl;
        }
        synchronized (this) {
            if (this.daoImpl == null) {
                this.daoImpl = new DraftDaoImpl(this);
            }
            return this.daoImpl;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread unless the builder allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes every row but keeps the table, so the schema and its identity hash stay
            // valid.
            db.execSQL("DELETE FROM `draft_table_v3`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally so a failed DELETE is rolled back and the transaction
            // never stays open.
            super.endTransaction();
            // Forces the write-ahead log into the main file before compaction; the returned cursor
            // is closed at once since only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped if the caller had an
            // outer transaction still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Two empty maps mean no shadow tables and no views; only the one named table is tracked
        // for change notifications.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "draft_table_v3");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version; opening a file at another version makes Room look for a
        // migration, and with no migration it fails or drops and recreates via dropAllTables if
        // destructive fallback is configured.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Primary key order is REVIEW_TYPES, AUTHOR_ID, ID, so a row is unique only on all
                // three; two drafts with the same ID but different AUTHOR_ID coexist. REVIEW_TYPES
                // is TEXT NOT NULL, because a primary-key text column here must not be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `draft_table_v3` (`ID` INTEGER NOT NULL, `REV_ID` INTEGER NOT NULL, `TIMESTAMP` INTEGER NOT NULL, `NAME` TEXT, `REVIEW_UUID` TEXT, `TEXT` TEXT, `RATING` REAL NOT NULL, `LOCALITY` TEXT, `COLOR` TEXT, `RESTAURANT_CITY_ID` INTEGER NOT NULL, `SELECTED_PHOTO` TEXT, `REVIEW_USER_TAGS` TEXT, `WITH_USER_TAGS` TEXT, `RES_THUMB_URL` TEXT, `AUTHOR_ID` INTEGER NOT NULL, `REVIEW_TAGS` TEXT, `REVIEW_TYPES` TEXT NOT NULL, PRIMARY KEY(`REVIEW_TYPES`, `AUTHOR_ID`, `ID`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same hash is passed below as the identity hash; on open Room compares the
                // stored value with it to detect a schema change. INSERT OR REPLACE keeps a single
                // row for this id.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ca9fa52f28a1d54a884952f818e42be')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `draft_table_v3`");
                // Runs after the drop so each registered callback sees the database already
                // emptied of the old table.
                List<? extends RoomDatabase.Callback> callbacks = DraftDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = DraftDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker is initialised, since the tracker and
                // later queries run against it.
                DraftDB_Impl.this.mDatabase = db;
                // Initialising the tracker before the callbacks run means writes made inside an
                // onOpen callback are already observed.
                DraftDB_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = DraftDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration steps so that old sync triggers do not fire while
                // tables change.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, not-null flag, primary-key position (0 when not
                // part of the key) and default; REVIEW_TYPES is 1, AUTHOR_ID 2 and ID 3, matching
                // the PRIMARY KEY order in createAllTables.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(17);
                columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("REV_ID", new TableInfo.Column("REV_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("TIMESTAMP", new TableInfo.Column("TIMESTAMP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("REVIEW_UUID", new TableInfo.Column("REVIEW_UUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("TEXT", new TableInfo.Column("TEXT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("RATING", new TableInfo.Column("RATING", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("LOCALITY", new TableInfo.Column("LOCALITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("COLOR", new TableInfo.Column("COLOR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("RESTAURANT_CITY_ID", new TableInfo.Column("RESTAURANT_CITY_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("SELECTED_PHOTO", new TableInfo.Column("SELECTED_PHOTO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("REVIEW_USER_TAGS", new TableInfo.Column("REVIEW_USER_TAGS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("WITH_USER_TAGS", new TableInfo.Column("WITH_USER_TAGS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("RES_THUMB_URL", new TableInfo.Column("RES_THUMB_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("AUTHOR_ID", new TableInfo.Column("AUTHOR_ID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("REVIEW_TAGS", new TableInfo.Column("REVIEW_TAGS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("REVIEW_TYPES", new TableInfo.Column("REVIEW_TYPES", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("draft_table_v3", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(db, "draft_table_v3");
                // Compares every column attribute plus foreign keys and indexes; a single
                // difference, such as RATING stored as INTEGER instead of REAL, fails validation.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // Room raises an error with this text, listing expected and found schema side by
                // side, rather than opening a mismatched table.
                return new RoomOpenHelper.ValidationResult(false, "draft_table_v3(com.application.zomato.db.DraftEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "8ca9fa52f28a1d54a884952f818e42be", "8ca9fa52f28a1d54a884952f818e42be");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        // Name and callback come from the builder configuration, so the file name is whatever the
        // caller passed when building the database; a null name yields an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // No auto-migrations are declared, so moving between versions depends on migrations
        // supplied in the configuration or on destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Registers the DAO type with an empty list, meaning it needs no type converters supplied
        // at build time.
        converters.put(ZLocationQueryDAO.class, Collections.<Class<?>>emptyList());
        return converters;
    }
}
