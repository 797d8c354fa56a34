/*
 * Implements a Room database over a cart table and a key-value preferences table at schema version
 * 10. Each DAO accessor builds one implementation on first use. createOpenHelper supplies the
 * delegate that creates, drops, validates and opens the schema. clearAllTables empties both tables
 * in one transaction, then compacts the file. mDatabase and mCallbacks come from the base class,
 * and onOpen sets mDatabase before anything else runs.
 */
package com.daldelia.quickdelivery.service.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.daldelia.quickdelivery.service.database.cart.CartDao;
import com.daldelia.quickdelivery.service.database.cart.CartDaoImpl;
import com.daldelia.quickdelivery.service.database.preferences.PreferencesDao;
import com.daldelia.quickdelivery.service.database.preferences.PreferencesDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CommonHelpers;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written under the lock on this object but read without it; volatile makes a DAO built on one
     * thread fully visible to threads taking the fast path.
     */
    public volatile CartDaoImpl cartDao;
    public volatile PreferencesDaoImpl preferencesDao;

    /**
     * Double-checked locking: the unlocked read skips synchronization once the DAO exists, and the
     * check inside the lock stops two threads that both saw null from building two instances, so
     * every caller shares one CartDaoImpl.
     */
    @Override
    public final CartDao cartDao() {
        CartDaoImpl cartDaoImpl;
        if (this.cartDao != null) {
            return this.cartDao;
        }
        synchronized (this) {
            if (this.cartDao == null) {
                this.cartDao = new CartDaoImpl(this);
            }
            cartDaoImpl = this.cartDao;
        }
        return cartDaoImpl;
    }

    /**
     * Same lazy double-checked pattern as cartDao, guarding a single PreferencesDaoImpl.
     */
    @Override
    public final PreferencesDao preferencesDao() {
        PreferencesDaoImpl preferencesDaoImpl;
        if (this.preferencesDao != null) {
            return this.preferencesDao;
        }
        synchronized (this) {
            if (this.preferencesDao == null) {
                this.preferencesDao = new PreferencesDaoImpl(this);
            }
            preferencesDaoImpl = this.preferencesDao;
        }
        return preferencesDaoImpl;
    }

    /**
     * Both maps are empty, so no shadow tables or views are registered; only cart_table and
     * preferences_table are watched for changes.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "cart_table", "preferences_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate gets version 10; the two strings after it are the identity hash and the
        // legacy hash, compared with the value stored in the file when it is opened.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {

            // IF NOT EXISTS leaves an existing table untouched; the primary keys and the DEFAULT 0
            // on unavailable_quantity must match what onValidateSchema expects, or validation
            // fails.
            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `cart_table` (`product_id` INTEGER NOT NULL, `merchant_id` INTEGER, `product_name` TEXT, `quantity` INTEGER, `unavailable_quantity` INTEGER NOT NULL DEFAULT 0, `price` REAL, `mrp` REAL, `unit` TEXT, `inventory` INTEGER, `image_url` TEXT, `add_timestamp` TEXT, `updation_timestamp` TEXT, PRIMARY KEY(`product_id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `preferences_table` (`key` TEXT NOT NULL, `value` TEXT, `hash_value` INTEGER, PRIMARY KEY(`key`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written into row 42 must equal the identity hash passed to
                // RoomOpenHelper below; a schema change has to update both places together.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4fb74ee89a3869c94b4006fa0ff2301')");
            }

            // Drops only the two entity tables, then tells each registered callback that a
            // destructive migration happened; the null check covers a database built without
            // callbacks.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `cart_table`");
                database.execSQL("DROP TABLE IF EXISTS `preferences_table`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            // mDatabase is set and the invalidation tracker initialized before the callbacks run,
            // so a callback that queries or observes tables finds them ready.
            @Override
            public final void onOpen(SupportSQLiteDatabase database) {
                AppDatabase_Impl.this.mDatabase = database;
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase database) {
            }

            // Drops any FTS sync triggers ahead of a migration; onPostMigrate above is empty, so
            // none are recreated here.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            // Each table is built column by column as an expected TableInfo and compared with
            // TableInfo.read of the live file; cart_table is checked first, so if both differ only
            // the cart mismatch is reported, with both schemas in the message.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(12);
                // Column arguments are name, SQL type, not-null flag, primary-key position (1 for
                // the key, 0 otherwise), default value and creation source, so product_id is the
                // sole primary key.
                hashMap.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                hashMap.put("merchant_id", new TableInfo.Column("merchant_id", "INTEGER", false, 0, null, 1));
                hashMap.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, 1));
                hashMap.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, 1));
                hashMap.put("unavailable_quantity", new TableInfo.Column("unavailable_quantity", "INTEGER", true, 0, "0", 1));
                hashMap.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
                hashMap.put("mrp", new TableInfo.Column("mrp", "REAL", false, 0, null, 1));
                hashMap.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                hashMap.put("inventory", new TableInfo.Column("inventory", "INTEGER", false, 0, null, 1));
                hashMap.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                hashMap.put("add_timestamp", new TableInfo.Column("add_timestamp", "TEXT", false, 0, null, 1));
                // Adds the last column and returns the empty foreign key set
                HashSet foreignKeys = CommonHelpers.putAndCreateSet(hashMap, "updation_timestamp", new TableInfo.Column("updation_timestamp", "TEXT", false, 0, null, 1), 0);
                // No foreign keys or indices are expected, so a live table with either one fails
                // the comparison.
                TableInfo expected = new TableInfo("cart_table", hashMap, foreignKeys, new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(database, "cart_table");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "cart_table(com.daldelia.quickdelivery.service.database.cart.CartItem).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(3);
                hashMap2.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                hashMap2.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                HashSet foreignKeys2 = CommonHelpers.putAndCreateSet(hashMap2, "hash_value", new TableInfo.Column("hash_value", "INTEGER", false, 0, null, 1), 0);
                TableInfo expected2 = new TableInfo("preferences_table", hashMap2, foreignKeys2, new HashSet<TableInfo.Index>(0));
                TableInfo existing2 = TableInfo.read(database, "preferences_table");
                if (expected2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "preferences_table(com.daldelia.quickdelivery.service.database.preferences.PreferencesItem).\n Expected:\n" + expected2 + "\n Found:\n" + existing2);
            }
        }, "a4fb74ee89a3869c94b4006fa0ff2301", "1b1b73c2427da44878a21f9f717ab1e8");
        // The configuration's factory opens the file under the configured name with the
        // RoomOpenHelper as its callback, so create, open and migrate events reach the delegate
        // above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final void clearAllTables() {
        // Deleting rows and vacuuming block, so calls on the main thread are refused.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction; if either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls both back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `cart_table`");
            db.execSQL("DELETE FROM `preferences_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves the deletes into the main file before VACUUM rebuilds
            // it; the cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No auto migrations are declared, so the map argument goes unused and an empty list is
     * returned.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Each DAO maps to an empty list, meaning neither needs a type converter.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(CartDao.class, Collections.emptyList());
        hashMap.put(PreferencesDao.class, Collections.emptyList());
        return hashMap;
    }
}
