/*
 * Supplies a shared delete that removes every RECENTSEARCHES row whose UserID equals its single
 * bound parameter, compiled once and reused across calls.
 */
package com.library.zomato.ordering.searchv14.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByUserIdStatement extends SharedSQLiteStatement {

    public DeleteByUserIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "Delete from RECENTSEARCHES where UserID=?";
        return query;
    }
}
