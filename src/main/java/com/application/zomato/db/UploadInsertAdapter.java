/*
 * Binds an UploadEntity's five fields, in the query's column order, to an INSERT OR REPLACE into
 * UPLOADS. UploadDaoImpl.insert acquires the statement, binds it, executes it and releases it.
 */
package com.application.zomato.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UploadInsertAdapter extends EntityInsertionAdapter
{
    public UploadInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    protected final void bind(final SupportSQLiteStatement statement, final Object entity) {
        final UploadEntity uploadEntity = (UploadEntity) entity;
        statement.bindLong(1, uploadEntity.getId());
        statement.bindLong(2, uploadEntity.getUserId());
        statement.bindLong(3, uploadEntity.getTimeStamp());
        statement.bindLong(4, uploadEntity.getType());
        final byte[] bundle = uploadEntity.getBundle();
        if (bundle == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindBlob(5, bundle);
        }
    }
    
    @Override
    public final String createQuery() {
        // An ID of 0 is stored as NULL by nullif, which for an integer primary key lets SQLite
        // assign the row id. If the ID clashes with an existing row, that row is replaced.
        return "INSERT OR REPLACE INTO `UPLOADS` (`ID`,`UserID`,`Timestamp`,`Type`,`Bundle`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
