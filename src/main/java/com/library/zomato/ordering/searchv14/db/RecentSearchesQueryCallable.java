/*
 * Runs an already bound RecentSearches query against the DAO's database and turns the cursor into
 * a list. It takes over the statement passed in: call() releases it when done, so each instance
 * should run once, and the caller must not release or reuse that statement itself.
 */
package com.library.zomato.ordering.searchv14.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;


import com.library.zomato.ordering.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of an already bound query to a RecentSearches row; deleteSuggestion uses it for
 * its 20-row read.
 */
public final class RecentSearchesQueryCallable implements Callable<List<RecentSearches>> {
    /**
     * Bound by the caller before construction and released at the end of call().
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only its database field is used.
     */
    public final RecentSearchDaoImpl dao;
    public RecentSearchesQueryCallable(RecentSearchDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement =statement;
    }

    @Override
    public final List<RecentSearches> call() throws Exception {
        // Passing false asks DBUtil not to copy the cursor, and the null argument means no
        // cancellation signal of its own.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Positions are looked up by name once, so the loop below does not depend on the
            // column order of SELECT *.
            int titleIndex = UiUtils.getColumnIndexOrThrow(cursor, "Title");
            int deeplinkIndex = UiUtils.getColumnIndexOrThrow(cursor, "Deeplink");
            int cityIdIndex = UiUtils.getColumnIndexOrThrow(cursor, "CityID");
            int userIdIndex = UiUtils.getColumnIndexOrThrow(cursor, "UserID");
            int timestampIndex = UiUtils.getColumnIndexOrThrow(cursor, "Timestamp");
            int prefixIconCodeIndex = UiUtils.getColumnIndexOrThrow(cursor, "PrefixIconCode");
            int trackingTableNameIndex = UiUtils.getColumnIndexOrThrow(cursor, "TrackingTableName");
            int trackingPayloadIndex = UiUtils.getColumnIndexOrThrow(cursor, "TrackingPayload");
            int idIndex = UiUtils.getColumnIndexOrThrow(cursor, "id");
            // Presized to the row count, for example 20 for a full deleteSuggestion read.
            List<RecentSearches> result = new ArrayList<RecentSearches>(cursor.getCount());
            while (cursor.moveToNext()) {
                String title;
                // Text columns can hold NULL and are checked first, while CityID, UserID and
                // Timestamp are read as plain numbers without a null check.
                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }
                String deepLink;
                if (cursor.isNull(deeplinkIndex)) {
                    deepLink = null;
                } else {
                    deepLink = cursor.getString(deeplinkIndex);
                }
                int cityId;
                cityId = cursor.getInt(cityIdIndex);
                int userId;
                userId = cursor.getInt(userIdIndex);
                long timestamp;
                timestamp = cursor.getLong(timestampIndex);
                String prefixIconCode;
                if (cursor.isNull(prefixIconCodeIndex)) {
                    prefixIconCode = null;
                } else {
                    prefixIconCode = cursor.getString(prefixIconCodeIndex);
                }
                String trackingTableName;
                if (cursor.isNull(trackingTableNameIndex)) {
                    trackingTableName = null;
                } else {
                    trackingTableName = cursor.getString(trackingTableNameIndex);
                }
                String trackingPayload;
                if (cursor.isNull(trackingPayloadIndex)) {
                    trackingPayload = null;
                } else {
                    trackingPayload = cursor.getString(trackingPayloadIndex);
                }
                RecentSearches item;
                item = new RecentSearches(title, deepLink, cityId, userId, timestamp, prefixIconCode, trackingTableName, trackingPayload);
                // id is a nullable Integer and not a constructor argument, so it is set after the
                // object is built.
                Integer id;
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getInt(idIndex);
                }
                item.setId(id);
                result.add(item);
            }
            return result;
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor is closed and the pooled
            // statement is handed back exactly once.
            cursor.close();
            statement.release();
        }
    }
}
