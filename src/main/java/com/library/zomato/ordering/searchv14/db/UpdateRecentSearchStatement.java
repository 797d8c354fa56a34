/*
 * Supplies the shared update that rewrites Timestamp, Deeplink, TrackingTableName and
 * TrackingPayload for the row with a given id, taking its five parameters in that order.
 */
package com.library.zomato.ordering.searchv14.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateRecentSearchStatement extends SharedSQLiteStatement {
    public UpdateRecentSearchStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "Update RECENTSEARCHES set Timestamp= ?, Deeplink= ?, TrackingTableName= ?, TrackingPayload= ?" +
                "   where id =?";
    }
}
