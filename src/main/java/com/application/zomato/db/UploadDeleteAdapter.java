/*
 * Deletes one UPLOADS row by ID. Room's base adapter binds only the entity's id to the single
 * parameter and then executes the statement for the entity passed to handle.
 */
package com.application.zomato.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UploadDeleteAdapter extends EntityDeletionOrUpdateAdapter
{
    public UploadDeleteAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    protected final void bind(final SupportSQLiteStatement statement, final Object entity) {
        statement.bindLong(1, ((UploadEntity) entity).getId());
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM `UPLOADS` WHERE `ID` = ?";
    }
}
