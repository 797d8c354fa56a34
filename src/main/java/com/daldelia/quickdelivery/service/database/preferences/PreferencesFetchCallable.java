/*
 * Reads at most one preferences row from a prepared Room query. It resolves the key, value and
 * hash_value columns and builds a PreferencesItem from the first row, or returns null when there
 * are no rows. The cursor is closed on every path. The query is released only when the callable is
 * finalized, so call() may be repeated on the same instance.
 */
package com.daldelia.quickdelivery.service.database.preferences;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.library.zomato.ordering.utils.UiUtils;

import java.util.concurrent.Callable;

public final class PreferencesFetchCallable implements Callable {
    public final PreferencesDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PreferencesFetchCallable(PreferencesDaoImpl preferencesDaoImpl, RoomSQLiteQuery uVar) {
        this.dao = preferencesDaoImpl;
        this.query = uVar;
    }

    @Override
    public final java.lang.Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        Object result;
        try {
            // Each lookup throws if the named column is missing, so the query has to select all
            // three.
            int keyIndex = UiUtils.getColumnIndexOrThrow(cursor, "key");
            int valueIndex = UiUtils.getColumnIndexOrThrow(cursor, "value");
            int hashValueIndex = UiUtils.getColumnIndexOrThrow(cursor, "hash_value");
            // Only the first row is read and any further rows are ignored. A false result leaves
            // result null, which is what call() returns for an empty query.
            boolean moveToFirst = cursor.moveToFirst();
            Integer hashValue = null;
            result = null;
            if (moveToFirst) {
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                // A NULL hash_value leaves hashValue as null instead of turning it into a number.
                if (!cursor.isNull(hashValueIndex)) {
                    hashValue = Integer.valueOf(cursor.getInt(hashValueIndex));
                }
                result = new PreferencesItem(key, value, hashValue);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    // The query is released when this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
