/*
 * Lets Room insert a RecentSearches object as one RECENTSEARCHES row through a reusable prepared
 * statement.
 */
package com.library.zomato.ordering.searchv14.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a RecentSearches row to the nine placeholders of the insert SQL in createQuery(). Slot numbers must
 * follow that column list.
 */
public final class RecentSearchInsertionAdapter extends EntityInsertionAdapter<RecentSearches> {
    public RecentSearchInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Nullable strings and a null id are bound as SQL NULL, while city, user and timestamp are
     * always bound as longs and so are never NULL.
     */
    @Override
    public final void bind(SupportSQLiteStatement stmt, RecentSearches value) {
        RecentSearches entry = value;
        if (entry.getTITLE() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entry.getTITLE());
        }
        if (entry.getDEEPLINK() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entry.getDEEPLINK());
        }
        stmt.bindLong(3, entry.getCITYID());
        stmt.bindLong(4, entry.getUSERID());
        stmt.bindLong(5, entry.getTIMESTAMP());
        if (entry.getPREFIX_ICON_CODE() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entry.getPREFIX_ICON_CODE());
        }
        if (entry.getTRACKING_TABLE_NAME() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entry.getTRACKING_TABLE_NAME());
        }
        if (entry.getTRACKING_PAYLOAD() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entry.getTRACKING_PAYLOAD());
        }
        // The id is bound last, into slot 9, because `id` is the last column in the insert list.
        if (entry.getId() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindLong(9, entry.getId().intValue());
        }
    }

    /**
     * OR ABORT makes a constraint conflict fail the statement with an exception instead of
     * replacing or skipping the row.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `RECENTSEARCHES` (`Title`,`Deeplink`,`CityID`,`UserID`,`Timestamp`,`PrefixIconCode`,`TrackingTableName`,`TrackingPayload`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";

    }
    
}
