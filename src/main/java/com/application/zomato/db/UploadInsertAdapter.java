package com.application.zomato.db;

import androidx.room.RoomDatabase;
import androidx.room.i;
import androidx.sqlite.db.f;

public final class UploadInsertAdapter extends i
{
    public UploadInsertAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
    
    /**
     * Binds are 1-based and follow the column order in b(): ID, UserID, Timestamp, Type, Bundle.
     */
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
    }
    
    @Override
    public final String b() {
        // nullif turns an id of 0 into NULL; OR REPLACE overwrites a row with a clashing key
        // instead of failing.
        return "INSERT OR REPLACE INTO `UPLOADS` (`ID`,`UserID`,`Timestamp`,`Type`,`Bundle`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
