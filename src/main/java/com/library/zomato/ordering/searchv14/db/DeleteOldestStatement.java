/*
 * Supplies a shared delete that removes the one row with the smallest Timestamp for a CityID and
 * UserID, bound in that order; ties go to whichever row SQLite returns first.
 */
package com.library.zomato.ordering.searchv14.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldestStatement extends SharedSQLiteStatement {

    public DeleteOldestStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String query = "Delete from RECENTSEARCHES where id in (Select id from RECENTSEARCHES where CityID=? AND UserID=? order by Timestamp asc limit 1)";
        return query;

    }
}
