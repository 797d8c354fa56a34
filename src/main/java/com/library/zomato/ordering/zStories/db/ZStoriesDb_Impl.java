/*
 * Room database implementation with one table, Z_STORIES, keyed by storyId and holding the story
 * text, the current story index and a watched flag. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, opens and validates that table, then passes the configuration to
 * the configured SQLite open-helper factory. zStoriesDAO lazily builds one ZStoriesDAOImpl that
 * every caller shares. clearAllTables, the invalidation tracker and the type-converter map cover
 * only Z_STORIES and that DAO.
 */
package com.library.zomato.ordering.zStories.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CommonHelpers;

public final class ZStoriesDb_Impl extends ZStoriesDb {
    public static final int VERSION = 0;
    /**
     * Volatile, so the unlocked null check in zStoriesDAO sees a fully built DAO that another
     * thread wrote under the lock.
     */
    public volatile ZStoriesDAOImpl zStoriesDao;

    @Override // androidx.room.RoomDatabase
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string passed to RoomOpenHelper is the same one createAllTables writes
        // into room_master_table. RoomOpenHelper checks the stored value to confirm the file
        // matches this schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // storyId is the primary key, so a second row with the same id conflicts on
                // insert, and every column is NOT NULL.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Z_STORIES` (`storyId` TEXT NOT NULL, `story` TEXT NOT NULL, `currentStoryIndex` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, PRIMARY KEY(`storyId`))");
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ed64cb10e13a4549bc05a4965726de2')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // After the drop, each registered callback receives onDestructiveMigration in list
                // order. A null callback list is skipped.
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Z_STORIES`");
                int version = ZStoriesDb_Impl.VERSION;
                List list = ZStoriesDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ZStoriesDb_Impl.this.mCallbacks.get(i).onDestructiveMigration(frameworkSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                int version = ZStoriesDb_Impl.VERSION;
                List list = ZStoriesDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ZStoriesDb_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                int version = ZStoriesDb_Impl.VERSION;
                // The database is stored and the invalidation tracker initialised before any
                // callback's onOpen runs, so both are ready before callbacks see the open
                // database.
                ZStoriesDb_Impl.this.mDatabase = frameworkSQLiteDatabase;
                ZStoriesDb_Impl.this.internalInitInvalidationTracker(frameworkSQLiteDatabase);
                List list = ZStoriesDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ZStoriesDb_Impl.this.mCallbacks.get(i).onOpen(frameworkSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // Removes Room's full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                HashMap hashMap = new HashMap(4);
                // Column arguments are name, SQL type, not-null, primary-key position, default
                // value and origin. Only storyId has position 1, matching PRIMARY KEY(storyId) in
                // createAllTables.
                hashMap.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1, null, 1));
                hashMap.put("story", new TableInfo.Column("story", "TEXT", true, 0, null, 1));
                hashMap.put("currentStoryIndex", new TableInfo.Column("currentStoryIndex", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = CommonHelpers.putAndCreateHashSet(hashMap, "isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0, null, 1), 0);
                // The expected table has no indices, and the set returned by the helper call is
                // used as its foreign-key set.
                TableInfo expected = new TableInfo("Z_STORIES", hashMap, foreignKeys, new HashSet<TableInfo.Index>(0));
                TableInfo found = TableInfo.read(frameworkSQLiteDatabase, "Z_STORIES");
                // Validation passes only when the table read from the file equals this
                // description. Otherwise the message prints both, so a mismatch in column type,
                // nullability or key position can be spotted.
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Z_STORIES(com.library.zomato.ordering.zStories.db.ZStoriesEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            }
        }, "3ed64cb10e13a4549bc05a4965726de2", "be0c76e09560dd0b8c24586a2e724906");
        // The RoomOpenHelper becomes the SQLite callback, so open, create and upgrade events on
        // the named file reach the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread, before any database work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Z_STORIES`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs only after the transaction ends and flushes write-ahead-log
            // pages. VACUUM is skipped while an enclosing transaction is still open, because
            // SQLite refuses VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // com.library.zomato.ordering.zStories.db.ZStoriesDb
    public final ZStoriesDAO zStoriesDAO() {
        ZStoriesDAOImpl zStoriesDAOImpl;
        // Double-checked creation: the unlocked read returns an existing DAO without locking. The
        // second check under the lock stops two threads from each building one.
        if (this.zStoriesDao != null) {
            return this.zStoriesDao;
        }
        synchronized (this) {
            if (this.zStoriesDao == null) {
                this.zStoriesDao = new ZStoriesDAOImpl(this);
            }
            zStoriesDAOImpl = this.zStoriesDao;
        }
        return zStoriesDAOImpl;
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Declares that ZStoriesDAO needs no type converters.
        hashMap.put(ZStoriesDAO.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    protected final InvalidationTracker createInvalidationTracker() {
        // Only Z_STORIES is observed, with no shadow tables and no views mapped to tables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Z_STORIES");
    }
}
