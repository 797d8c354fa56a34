/*
 * Runs an already bound RoomSQLiteQuery against the DAO's database and maps the cursor into a list
 * of FailedMessageEntity. FailedMessageDaoImpl.getMediaMessages builds it and hands it to
 * CoroutinesRoom.execute, so call() runs once per request. Each query object must be used for a
 * single call, since call() releases it.
 */
package com.zomato.chatsdk.repositories.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FailedMessageQuery implements Callable {
    public final FailedMessageDaoImpl dao;
    /**
     * Owned by this Callable from construction on; it is released when call() finishes, whether
     * the query succeeds or fails.
     */
    public final RoomSQLiteQuery statement;

    public FailedMessageQuery(FailedMessageDaoImpl failedMessageDaoImpl, RoomSQLiteQuery query) {
        this.dao = failedMessageDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // No cancellation signal is passed to DBUtil.query here.
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Columns are resolved by name, so the table's column order is irrelevant; a missing
            // column throws IllegalArgumentException before any row is read.
            int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int clientIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "clientId");
            int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int versionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int messageTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
            int messageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int replyMessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessage");
            // Sized from the row count; zero rows yields an empty list rather than null.
            ArrayList messages = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns go through isNull so SQL NULL becomes Java null; clientId, version
                // and timestamp are read straight as numbers.
                String message = cursor.isNull(messageColumn) ? null : cursor.getString(messageColumn);
                int clientId = cursor.getInt(clientIdColumn);
                String conversationId = cursor.isNull(conversationIdColumn) ? null : cursor.getString(conversationIdColumn);
                int version = cursor.getInt(versionColumn);
                String messageType = cursor.isNull(messageTypeColumn) ? null : cursor.getString(messageTypeColumn);
                String messageId = cursor.isNull(messageIdColumn) ? null : cursor.getString(messageIdColumn);
                String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                // Arguments follow the entity's nine-field order, the same order
                // FailedMessageInsertAdapter binds.
                messages.add(new FailedMessageEntity(message, clientId, conversationId, version, messageType, messageId, userId, cursor.getLong(timestampColumn), cursor.isNull(replyMessageColumn) ? null : cursor.getString(replyMessageColumn)));
            }
            return messages;
        } finally {
            // The cursor is closed before the query is released, on both the normal path and the
            // exception path.
            cursor.close();
            this.statement.release();
        }
    }
}
