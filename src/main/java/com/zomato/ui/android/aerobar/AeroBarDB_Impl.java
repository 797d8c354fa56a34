package com.zomato.ui.android.aerobar;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import unnamed.CommonHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AeroBarDB_Impl extends AeroBarDB {
    public static final int version = 0;
    public volatile CooldownDaoImpl aeroBarDao;

    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void a(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
            frameworkSQLiteDatabase.D0("CREATE TABLE IF NOT EXISTS `table_aerobar_cooldown` (`aerobar_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`aerobar_id`))");
            frameworkSQLiteDatabase.D0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            frameworkSQLiteDatabase.D0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd987cee4ae8e5e050b9d045fabb95b02')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void b(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
            frameworkSQLiteDatabase.D0("DROP TABLE IF EXISTS `table_aerobar_cooldown`");
            AeroBarDB_Impl aeroBarDB_Impl = AeroBarDB_Impl.this;
            int version = AeroBarDB_Impl.version;
            List<RoomDatabase.Callback> list = aeroBarDB_Impl.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AeroBarDB_Impl.this.g.get(i).a(frameworkSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void c(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
            AeroBarDB_Impl aeroBarDB_Impl = AeroBarDB_Impl.this;
            int version = AeroBarDB_Impl.version;
            List<RoomDatabase.Callback> list = aeroBarDB_Impl.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AeroBarDB_Impl.this.g.get(i).getClass();
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void d(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
            AeroBarDB_Impl aeroBarDB_Impl = AeroBarDB_Impl.this;
            int version = AeroBarDB_Impl.version;
            aeroBarDB_Impl.a_5 = frameworkSQLiteDatabase;
            AeroBarDB_Impl.this.n(frameworkSQLiteDatabase);
            List<RoomDatabase.Callback> list = AeroBarDB_Impl.this.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AeroBarDB_Impl.this.g.get(i).b(frameworkSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void f(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
            DBUtil.a(frameworkSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final RoomOpenHelper.ValidationResult g(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
            columns.put("aerobar_id", new TableInfo.Column("aerobar_id", "TEXT", true, 1, null, 1));
            columns.put("imp_timestamp", new TableInfo.Column("imp_timestamp", "INTEGER", true, 0, null, 1));
            columns.put("tap_timestamp", new TableInfo.Column("tap_timestamp", "INTEGER", true, 0, null, 1));
            columns.put("imp_count", new TableInfo.Column("imp_count", "INTEGER", true, 0, null, 1));
            columns.put("tap_count", new TableInfo.Column("tap_count", "INTEGER", true, 0, null, 1));
            HashSet foreignKeys = CommonHelpers.putAndCreateSet(columns, "session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1), 0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("table_aerobar_cooldown", columns, foreignKeys, indices);
            TableInfo found = TableInfo.a(frameworkSQLiteDatabase, "table_aerobar_cooldown");
            if (expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, amazonpay.silentpay.a.p("table_aerobar_cooldown(com.zomato.ui.android.aerobar.AeroBarCoolDownEntity).\n Expected:\n", expected, "\n Found:\n", found));
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void e(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker d() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "table_aerobar_cooldown");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper e(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "d987cee4ae8e5e050b9d045fabb95b02", "f6b0380038394866341fdc222b385575");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.a(configuration.a);
        builder.b = configuration.b;
        builder.c = openHelper;
        SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.a();
        return configuration.c.a(helperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    public final List g(LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<Object>> i() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap hashMap = new HashMap();
        hashMap.put(AeroBarCoolDownDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.zomato.ui.android.aerobar.AeroBarDB
    public final AeroBarCoolDownDao aeroBarCoolDownDao() {
        CooldownDaoImpl dao;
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
