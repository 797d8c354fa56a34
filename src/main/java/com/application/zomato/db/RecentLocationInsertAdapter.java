/*
 * Maps a RecentLocationEntity onto Room's insert into Z_RECENT_LOCATIONS by binding its five
 * fields in the query's column order. Room's base insertion adapter acquires the statement, calls
 * bind, executes the statement and releases it.
 */
package com.application.zomato.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecentLocationInsertAdapter extends EntityInsertionAdapter
{
    public RecentLocationInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    protected final void bind(final SupportSQLiteStatement statement, final Object entity) {
        final RecentLocationEntity recentLocationEntity = (RecentLocationEntity) entity;
        statement.bindLong(1, recentLocationEntity.getId());
        statement.bindLong(2, recentLocationEntity.getEntityId());
        // A null entity type or bundle is bound as SQL NULL, because the typed bind calls take
        // only non-null values.
        if (recentLocationEntity.getEntityType() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, recentLocationEntity.getEntityType());
        }
        statement.bindLong(4, recentLocationEntity.getTimestamp());
        if (recentLocationEntity.getBundle() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindBlob(5, recentLocationEntity.getBundle());
        }
    }
    
    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL when the id is 0, which for an integer primary key makes SQLite
        // choose the row id. OR ABORT makes a clashing row fail the insert instead of replacing
        // it.
        return "INSERT OR ABORT INTO `Z_RECENT_LOCATIONS` (`id`,`EntityId`,`EntityType`,`Timestamp`,`Bundle`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
