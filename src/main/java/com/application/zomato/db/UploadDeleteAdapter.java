package com.application.zomato.db;

import androidx.room.RoomDatabase;
import androidx.room.h;
import androidx.sqlite.db.f;

public final class UploadDeleteAdapter extends h
{
    public UploadDeleteAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    @Override
    public final void d(final f statement, final Object entity) {
        statement.h0(1, ((UploadEntity) entity).id);
    }
    
    @Override
    public final String b() {
        // Removes only the row whose ID equals the bound id; with no match nothing is deleted.
        return "DELETE FROM `UPLOADS` WHERE `ID` = ?";
    }
}
