/*
 * Runs a prepared Room query once and maps its first row, if any, to a PreferencesItem built from
 * key, value and hash_value, returning null when there are no rows. Both the cursor and the query
 * are freed in the finally block.
 */
package com.daldelia.quickdelivery.service.database.preferences;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.library.zomato.ordering.utils.UiUtils;

import java.util.concurrent.Callable;

public final class PreferencesQueryCallable implements Callable {
    public final PreferencesDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PreferencesQueryCallable(PreferencesDaoImpl preferencesDaoImpl, RoomSQLiteQuery uVar) {
        this.dao = preferencesDaoImpl;
        this.query = uVar;
    }

    @Override
    public final java.lang.Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        Object result;
        try {
            int keyIndex = UiUtils.getColumnIndexOrThrow(cursor, "key");
            int valueIndex = UiUtils.getColumnIndexOrThrow(cursor, "value");
            int hashValueIndex = UiUtils.getColumnIndexOrThrow(cursor, "hash_value");
            boolean moveToFirst = cursor.moveToFirst();
            Integer hashValue = null;
            // The result starts as null, so an empty cursor returns null rather than an item with
            // null fields.
            result = null;
            if (moveToFirst) {
                String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                if (!cursor.isNull(hashValueIndex)) {
                    hashValue = Integer.valueOf(cursor.getInt(hashValueIndex));
                }
                result = new PreferencesItem(key, value, hashValue);
            }
        } finally {
            cursor.close();
            // The query is released on every path, including after an exception, so a second
            // call() on this instance would run with an already released query.
            this.query.release();
        }
        return result;
    }
}
