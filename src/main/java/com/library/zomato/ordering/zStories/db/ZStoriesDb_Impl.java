package com.library.zomato.ordering.zStories.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CommonHelpers;

/**
 * Room database holding the single Z_STORIES table. Its schema is spelled out three times (the
 * CREATE string, the validation columns, the identity hash), and all three must agree.
 */
public final class ZStoriesDb_Impl extends ZStoriesDb {
    public static final int VERSION = 0;
    public volatile ZStoriesDAOImpl zStoriesDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper e(DatabaseConfiguration configuration) {
        // The first hash string passed to this helper must equal the identity_hash written into
        // room_master_table by the CREATE step below.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void a(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
                // storyId is a TEXT primary key, and all four columns are NOT NULL. isWatched is
                // stored as an INTEGER, bound as 1 or 0 by the update callables. Changing this
                // string also requires changing the expected columns in the validation step.
                frameworkSQLiteDatabase.D0("CREATE TABLE IF NOT EXISTS `Z_STORIES` (`storyId` TEXT NOT NULL, `story` TEXT NOT NULL, `currentStoryIndex` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, PRIMARY KEY(`storyId`))");
                frameworkSQLiteDatabase.D0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, however often
                // this runs.
                frameworkSQLiteDatabase.D0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ed64cb10e13a4549bc05a4965726de2')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void b(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
                // The table is dropped before each element of g, if the list is non-null, receives
                // the database.
                frameworkSQLiteDatabase.D0("DROP TABLE IF EXISTS `Z_STORIES`");
                int version = ZStoriesDb_Impl.VERSION;
                List list = ZStoriesDb_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ZStoriesDb_Impl.this.g.get(i).a(frameworkSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void c(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
                int version = ZStoriesDb_Impl.VERSION;
                List list = ZStoriesDb_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each element is only dereferenced here, so a null element throws
                        // NullPointerException, but nothing else happens.
                        ZStoriesDb_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void d(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
                int version = ZStoriesDb_Impl.VERSION;
                // The database is stored in a_5 before n and the per-element callbacks run, so
                // those calls can already see it.
                ZStoriesDb_Impl.this.a_5 = frameworkSQLiteDatabase;
                ZStoriesDb_Impl.this.n(frameworkSQLiteDatabase);
                List list = ZStoriesDb_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ZStoriesDb_Impl.this.g.get(i).b(frameworkSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void f(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
                DBUtil.a(frameworkSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult g(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
                // Mirrors the CREATE statement. Only storyId has primary-key position 1; the other
                // columns use 0. Every column is marked not-null.
                HashMap hashMap = new HashMap(4);
                hashMap.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1, null, 1));
                hashMap.put("story", new TableInfo.Column("story", "TEXT", true, 0, null, 1));
                hashMap.put("currentStoryIndex", new TableInfo.Column("currentStoryIndex", "INTEGER", true, 0, null, 1));
                // The set returned here is used as the expected table's foreign-key set. No
                // indices are expected.
                HashSet foreignKeys = CommonHelpers.putAndCreateHashSet(hashMap, "isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0, null, 1), 0);
                TableInfo expected = new TableInfo("Z_STORIES", hashMap, foreignKeys, new HashSet<TableInfo.Index>(0));
                TableInfo found = TableInfo.a(frameworkSQLiteDatabase, "Z_STORIES");
                // Any difference between the declared and actual table fails validation, and the
                // message lists both as Expected and Found.
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, amazonpay.silentpay.a.p("Z_STORIES(com.library.zomato.ordering.zStories.db.ZStoriesEntity).\n Expected:\n", expected, "\n Found:\n", found));
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void e(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
            }
        }, "3ed64cb10e13a4549bc05a4965726de2", "be0c76e09560dd0b8c24586a2e724906");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.a(configuration.a);
        builder.b = configuration.b;
        builder.c = openHelper;
        return configuration.c.a(builder.a());
    }

    @Override // androidx.room.RoomDatabase
    public final List g(LinkedHashMap map) {
        // No migrations are supplied, so this list is always empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override // com.library.zomato.ordering.zStories.db.ZStoriesDb
    public final ZStoriesDAO getZStoriesDao() {
        ZStoriesDAOImpl zStoriesDAOImpl;
        // Double-checked creation. The volatile field lets a thread that reads non-null also see a
        // fully built DAO. The lock makes sure only one DAO is ever created.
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
    public final Set<Class<Object>> i() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap hashMap = new HashMap();
        // ZStoriesDAO is the only key, and it maps to an empty list.
        hashMap.put(ZStoriesDAO.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker d() {
        // Only Z_STORIES is tracked, with no shadow tables and no view mappings.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Z_STORIES");
    }
}
