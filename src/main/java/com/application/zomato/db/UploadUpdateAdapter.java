/*
 * Rewrites every column of the UPLOADS row whose ID matches the entity's id. UploadDaoImpl.update
 * reaches it through the base adapter's handle.
 */
package com.application.zomato.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UploadUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
    public UploadUpdateAdapter(final RoomDatabase roomDatabase) {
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
        // Parameter 6 is the WHERE key. It is the same id bound to parameter 1, so the row keeps
        // its ID, and OR REPLACE settles any constraint clash by replacing the other row.
        statement.bindLong(6, uploadEntity.getId());
    }
    
    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `UPLOADS` SET `ID` = ?,`UserID` = ?,`Timestamp` = ?,`Type` = ?,`Bundle` = ? WHERE `ID` = ?";
    }
}
