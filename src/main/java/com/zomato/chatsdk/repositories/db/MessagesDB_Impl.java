/*
 * Room database implementation holding one table, failed_message_entity, whose rows are messages
 * keyed by messageId. createOpenHelper wires a RoomOpenHelper delegate that creates or drops the
 * table, validates the on-disk schema against the expected columns, and forwards create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker watches that
 * one table, and failedMessageDao lazily builds one DAO bound to this database. clearAllTables
 * empties the table inside a transaction and then compacts the file.
 */
package com.zomato.chatsdk.repositories.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zomato.chatsdk.repositories.dao.FailedMessageDao;
import com.zomato.chatsdk.repositories.dao.FailedMessageDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MessagesDB_Impl extends MessagesDB {
    /**
     * Set once under the lock in failedMessageDao; volatile so a thread taking the unlocked fast
     * path sees a fully built DAO.
     */
    public volatile FailedMessageDaoImpl _messageDao;
    public static final int ZERO = 0;

    @Override
    public final void clearAllTables() {
        // Room refuses to run this on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; if it throws, setTransactionSuccessful is skipped
            // and endTransaction in the finally block rolls it back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `failed_message_entity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpointing the write-ahead log first moves its pages into the main file so the
            // VACUUM below can reclaim their space; the returned cursor is closed straight away.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and only
        // failed_message_entity is tracked for changes.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "failed_message_entity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 2; RoomOpenHelper compares the two hash strings
        // passed after it with the identity hash stored in the file to decide whether the schema
        // changed.
        RoomOpenHelper delegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // messageId is the primary key, so a second row with the same messageId conflicts;
                // replyMessage is the only nullable column.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `failed_message_entity` (`message` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `version` INTEGER NOT NULL, `message_type` TEXT NOT NULL, `messageId` TEXT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `replyMessage` TEXT, PRIMARY KEY(`messageId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in room_master_table; it equals the first hash given to
                // RoomOpenHelper, so a later open of this file sees an unchanged schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '878dd5946aff273b8808e47047eeeddf')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs when a destructive migration replaces the schema: the table is dropped, and
                // then each registered callback is told through onDestructiveMigration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `failed_message_entity`");
                MessagesDB_Impl roomDatabase = MessagesDB_Impl.this;
                int zero = MessagesDB_Impl.ZERO;
                List<? extends RoomDatabase.Callback> callbacks = roomDatabase.mCallbacks;
                // mCallbacks is null when no callbacks were registered, and the loop is then
                // skipped.
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        MessagesDB_Impl.this.mCallbacks.get(i2).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                MessagesDB_Impl roomDatabase = MessagesDB_Impl.this;
                int zero = MessagesDB_Impl.ZERO;
                List<? extends RoomDatabase.Callback> callbacks = roomDatabase.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        MessagesDB_Impl.this.mCallbacks.get(i2).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                MessagesDB_Impl roomDatabase = MessagesDB_Impl.this;
                int zero = MessagesDB_Impl.ZERO;
                // The open database is stored and the invalidation tracker initialized before the
                // user onOpen callbacks run, so a callback that queries or observes finds both in
                // place.
                roomDatabase.mDatabase = supportSQLiteDatabase;
                MessagesDB_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> callbacks = MessagesDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        MessagesDB_Impl.this.mCallbacks.get(i2).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any FTS sync triggers before migrations change tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected shape of the table, one entry per column, nine in all: name, type,
                // not-null flag, primary-key position (1 only for messageId, 0 elsewhere) and no
                // default value.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(9);
                hashMap.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                hashMap.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, 1));
                hashMap.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, 1));
                hashMap.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                hashMap.put("message_type", new TableInfo.Column("message_type", "TEXT", true, 0, null, 1));
                hashMap.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                // The table has no foreign keys, so the set passed to TableInfo stays empty.
                hashMap.put("replyMessage", new TableInfo.Column("replyMessage", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> putAndCreateSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet = new HashSet<>(0);
                TableInfo expectedInfo = new TableInfo("failed_message_entity", hashMap, putAndCreateSet, hashSet);
                // Reads the actual columns, foreign keys and indices from SQLite. Any difference
                // yields an invalid result whose message prints both shapes, and RoomOpenHelper
                // then rejects the database instead of using it.
                TableInfo existingInfo = TableInfo.read(supportSQLiteDatabase, "failed_message_entity");
                if (!expectedInfo.equals(existingInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "failed_message_entity(com.zomato.chatsdk.repositories.data.FailedMessageEntity).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "878dd5946aff273b8808e47047eeeddf", "6e21f84634781d13a1746923e19182a2");
        // The factory from the configuration builds the SQLite open helper, using the configured
        // database name and the RoomOpenHelper above as the callback for create, upgrade and open
        // events.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(delegate);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so this list and the required spec set below are
        // both empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The DAO is registered with an empty list because it needs no type converters.
        converters.put(FailedMessageDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final FailedMessageDao failedMessageDao() {
        // Double-checked locking: the fast path reads the volatile field without locking, and the
        // second null check under the lock keeps two threads from each building a DAO.
        if (this._messageDao != null) {
            return this._messageDao;
        }
        synchronized (this) {
            if (this._messageDao == null) {
                this._messageDao = new FailedMessageDaoImpl(this);
            }
            return this._messageDao;
        }
    }
}
