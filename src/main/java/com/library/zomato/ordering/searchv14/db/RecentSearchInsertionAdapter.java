package com.library.zomato.ordering.searchv14.db;

import androidx.room.RoomDatabase;
import androidx.room.i;
import androidx.sqlite.db.f;

/**
 * Binds a RecentSearchEntry to the nine placeholders of the insert SQL in b(). Slot numbers must
 * follow that column list.
 */
public final class RecentSearchInsertionAdapter extends i {
    public RecentSearchInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void d(f stmt, Object value) {
        RecentSearchEntry entry = (RecentSearchEntry)value;
        if (entry.title == null) {
            stmt.w0(1);
        } else {
            stmt.b0(1, entry.title);
        }
        if (entry.deepLink == null) {
            stmt.w0(2);
        } else {
            stmt.b0(2, entry.deepLink);
        }
        // cityId, userId and timestamp are always bound with h0. Only the strings and id can take
        // the w0 branch.
        stmt.h0(3, entry.cityId);
        stmt.h0(4, entry.userId);
        stmt.h0(5, entry.timestamp);
        if (entry.prefixIconCode == null) {
            stmt.w0(6);
        } else {
            stmt.b0(6, entry.prefixIconCode);
        }
        if (entry.trackingTableName == null) {
            stmt.w0(7);
        } else {
            stmt.b0(7, entry.trackingTableName);
        }
        if (entry.trackingPayload == null) {
            stmt.w0(8);
        } else {
            stmt.b0(8, entry.trackingPayload);
        }
        // A null id takes w0 instead of an int value.
        if (entry.id == null) {
            stmt.w0(9);
        } else {
            stmt.h0(9, entry.id.intValue());
        }
    }

    @Override
    public final String b() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing or skipping
        // the row.
        return "INSERT OR ABORT INTO `RECENTSEARCHES` (`Title`,`Deeplink`,`CityID`,`UserID`,`Timestamp`,`PrefixIconCode`,`TrackingTableName`,`TrackingPayload`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";

    }
    
}
