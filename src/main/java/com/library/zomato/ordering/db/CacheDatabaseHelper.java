/*
 * Stores cached responses in a SQLite table with one row per url. getEntry reads a row back as a
 * CacheEntry, taking columns by their position in its projection. addEntry inserts a row or
 * replaces the one already stored for that url. updateEntry only rewrites an existing row, and
 * removeEntry deletes one. Both writes build their values through toValues. Raising the schema
 * version drops the whole table.
 */
package com.library.zomato.ordering.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the RESPONSECACHE table that ResponseCache reads and writes: one row per url with the
 * columns Url, Type, TimeLive, Timestamp, ZomatoID and Object (the serialized response).
 */
public class CacheDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared by the create, drop, query, insert, update and delete statements, so every statement
     * targets the same table.
     */
    private static final String TABLE = "RESPONSECACHE";

    public CacheDatabaseHelper(Context context) {
        // Passing no cursor factory and version 1; any change of this number runs onUpgrade
        // instead of migrating.
        super(context, "ResponseCache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Url as primary key allows at most one row per url; IF NOT EXISTS keeps the statement
        // harmless when onUpgrade calls it again.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (Url TEXT PRIMARY KEY, Type TEXT, TimeLive INTEGER, "
                + "Timestamp INTEGER, ZomatoID INTEGER, Object BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every cached row is lost on a version change; nothing is carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Returns the row stored for the url, or null when there is none.
     */
    public CacheEntry getEntry(String url) {
        // The projection order fixes the indexes 0 to 5 read below.
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"Url", "Type", "TimeLive", "Timestamp", "ZomatoID", "Object"}, "Url = ?",
                new String[]{url}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new CacheEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                    cursor.getLong(4), cursor.getBlob(5));
        } finally {
            // Runs on the null return, the normal return and a throwing getter alike.
            cursor.close();
        }
    }

    public void addEntry(CacheEntry entry) {
        // With CONFLICT_REPLACE, adding a url that is already stored replaces the whole row
        // instead of failing on the primary key.
        getWritableDatabase().insertWithOnConflict(TABLE, null, toValues(entry), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateEntry(CacheEntry entry) {
        // Writes nothing when no row has this url; only addEntry creates rows.
        getWritableDatabase().update(TABLE, toValues(entry), "Url = ?", new String[]{entry.url});
    }

    public void removeEntry(String url) {
        getWritableDatabase().delete(TABLE, "Url = ?", new String[]{url});
    }

    /**
     * The keys must match the column names in onCreate; updateEntry also rewrites Url and every
     * other column from the entry.
     */
    private static ContentValues toValues(CacheEntry entry) {
        ContentValues values = new ContentValues();
        values.put("Url", entry.url);
        values.put("Type", entry.type);
        values.put("TimeLive", entry.timeToLive);
        values.put("Timestamp", entry.timestamp);
        values.put("ZomatoID", entry.zomatoId);
        values.put("Object", entry.data);
        return values;
    }
}
