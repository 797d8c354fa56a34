package com.application.zomato.db;

import androidx.room.RoomDatabase;
import androidx.room.i;
import androidx.sqlite.db.f;

public final class RecentLocationInsertAdapter extends i
{
    public RecentLocationInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    /**
     * Binds in the column order of b(): id, EntityId, EntityType, Timestamp, Bundle; a null
     * EntityType or Bundle becomes SQL NULL.
     */
    @Override
    public final void d(final f statement, final Object entity) {
        final RecentLocationEntity recentLocationEntity = (RecentLocationEntity) entity;
        statement.h0(1, recentLocationEntity.id);
        statement.h0(2, recentLocationEntity.getEntityId());
        if (recentLocationEntity.getEntityType() == null) {
            statement.w0(3);
        }
        else {
            statement.b0(3, recentLocationEntity.getEntityType());
        }
        statement.h0(4, recentLocationEntity.getTimestamp());
        if (recentLocationEntity.getBundle() == null) {
            statement.w0(5);
        }
        else {
            statement.l0(5, recentLocationEntity.getBundle());
        }
    }
    
    @Override
    public final String b() {
        // nullif stores an id of 0 as NULL. OR ABORT makes a key clash fail the statement instead
        // of replacing the row, unlike the UPLOADS insert.
        return "INSERT OR ABORT INTO `Z_RECENT_LOCATIONS` (`id`,`EntityId`,`EntityType`,`Timestamp`,`Bundle`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
