package com.zomato.chatsdk.repositories.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable that turns every row returned for the given statement into a FailedMessageEntity. An
 * empty result gives an empty list, never null.
 */
public final class FailedMessageQuery implements Callable {
    public final FailedMessageDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FailedMessageQuery(FailedMessageDaoImpl failedMessageDaoImpl, RoomSQLiteQuery query) {
        this.dao = failedMessageDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Columns are looked up by name once, before the loop, so the mapping does not depend
            // on the column order of SELECT *.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "clientId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessage");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns are null-checked and may yield null. clientId, version and
                // timestamp are read as primitives without a null check.
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                int i = cursor.getInt(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                int i2 = cursor.getInt(columnIndexOrThrow4);
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                // The constructor argument order must match FailedMessageEntity: message,
                // clientId, conversationId, version, type, messageId, userId, timestamp,
                // replyMessage.
                arrayList.add(new FailedMessageEntity(string, i, string2, i2, string3, string4, string5, cursor.getLong(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9)));
            }
            return arrayList;
        } finally {
            // The finally block runs even if a column is missing or mapping throws, so the cursor
            // is always closed.
            cursor.close();
            this.statement.release();
        }
    }
}
