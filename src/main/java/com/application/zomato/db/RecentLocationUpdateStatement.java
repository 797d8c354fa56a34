/*
 * Shared statement that sets timestamp and Bundle on the rows matching an EntityId and EntityType;
 * the caller binds parameters 1 to 4 in that order.
 */
package com.application.zomato.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentLocationUpdateStatement extends SharedSQLiteStatement
{
    public RecentLocationUpdateStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "UPDATE Z_RECENT_LOCATIONS SET timestamp = ?,Bundle = ? WHERE EntityId = ? AND EntityType = ?";
    }
}
