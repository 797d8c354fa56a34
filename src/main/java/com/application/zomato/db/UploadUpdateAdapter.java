package com.application.zomato.db;

import androidx.room.RoomDatabase;
import androidx.room.h;
import androidx.sqlite.db.f;

public final class UploadUpdateAdapter extends h
{
    public UploadUpdateAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final void d(final f statement, final Object entity) {
        final UploadEntity uploadEntity = (UploadEntity) entity;
        statement.h0(1, uploadEntity.id);
        statement.h0(2, uploadEntity.userId);
        statement.h0(3, uploadEntity.timeStamp);
        statement.h0(4, uploadEntity.type);
        final byte[] bundle = uploadEntity.bundle;
        if (bundle == null) {
            statement.w0(5);
        }
        else {
            statement.l0(5, bundle);
        }
        // Slot 6 is the WHERE id; slot 1 gets the same value, so the row keeps its ID.
        statement.h0(6, uploadEntity.id);
    }
    
    @Override
    public final String b() {
        // OR REPLACE means a constraint clash during the update removes the clashing row instead
        // of failing.
        return "UPDATE OR REPLACE `UPLOADS` SET `ID` = ?,`UserID` = ?,`Timestamp` = ?,`Type` = ?,`Bundle` = ? WHERE `ID` = ?";
    }
}
