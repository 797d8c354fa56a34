/*
 * Provides Room with one shared, reusable statement that deletes every row of Z_RECENT_LOCATIONS;
 * a caller acquires it, executes it and releases it.
 */
package com.application.zomato.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentLocationClearStatement extends SharedSQLiteStatement
{
    public RecentLocationClearStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM Z_RECENT_LOCATIONS";
    }
}
