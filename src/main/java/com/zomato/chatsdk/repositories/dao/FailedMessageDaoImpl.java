/*
 * Implements FailedMessageDao over the failed_message_entity table with Room. Reads bind their
 * filters into a pooled RoomSQLiteQuery and run through CoroutinesRoom.execute outside a
 * transaction, with a CancellationSignal. They map every cursor row to a FailedMessageEntity by
 * column name: inline for getFailedMessages, through FailedMessageQuery for getMediaMessages.
 * Writes run inside a transaction and use one shared statement or insertion adapter per operation,
 * created once in the constructor. Every suspend method returns the CoroutinesRoom result, so
 * callers get the list or Unit when the coroutine resumes.
 */
package com.zomato.chatsdk.repositories.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FailedMessageDaoImpl implements FailedMessageDao {
    public final RoomDatabase __db;
    /**
     * Each shared statement is built once per DAO; every acquire() in a write is paired with
     * release(stmt) in a finally so the compiled statement can be reused.
     */
    public final DeleteAllMessagesStatement __preparedStmtOfDeleteAllMessages;
    public final DeleteMessageByIdStatement __preparedStmtOfDeleteMessageById;
    public final DeleteOlderMessagesStatement __preparedStmtOfDeleteOlderMessages;
    public final FailedMessageInsertAdapter __insertAdapterOfFailedMessageEntity;

    public FailedMessageDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfFailedMessageEntity = new FailedMessageInsertAdapter(database);
        this.__preparedStmtOfDeleteMessageById = new DeleteMessageByIdStatement(database);
        this.__preparedStmtOfDeleteAllMessages = new DeleteAllMessagesStatement(database);
        this.__preparedStmtOfDeleteOlderMessages = new DeleteOlderMessagesStatement(database);
    }

    @Override
    public final Object getFailedMessages(String userId, String conversationId, int clientId, Continuation<? super List<FailedMessageEntity>> continuation) {
        // The count 3 matches the three placeholders, bound by 1-based position: userId 1,
        // conversationId 2, clientId 3.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM failed_message_entity WHERE userId == ? AND conversationId == ? AND clientId == ?", 3);
        // A null userId is bound as NULL instead of as a string. conversationId has no such branch.
        if (userId == null) {
            // In SQL a comparison with NULL is never true, so a null userId matches no rows and
            // the result is an empty list.
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        statement.bindString(2, conversationId);
        statement.bindLong(3, clientId);
        // CoroutinesRoom uses this signal to cancel the running query if the calling coroutine is
        // cancelled.
        CancellationSignal signal = new CancellationSignal();
        // Passing false runs the Callable outside a transaction, which suits this single read.
        return CoroutinesRoom.execute(__db, false, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // Indices are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws instead of reading the wrong data.
                    int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int clientIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "clientId");
                    int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                    int versionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int messageTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
                    int messageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
                    int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int replyMessageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessage");
                    // An empty result gives an empty list, never null.
                    ArrayList messages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only the text columns are checked with isNull; clientId, version and
                        // timestamp are read directly as numbers.
                        String message = cursor.isNull(messageColumn) ? null : cursor.getString(messageColumn);
                        int clientId = cursor.getInt(clientIdColumn);
                        String conversationId = cursor.isNull(conversationIdColumn) ? null : cursor.getString(conversationIdColumn);
                        int version = cursor.getInt(versionColumn);
                        String messageType = cursor.isNull(messageTypeColumn) ? null : cursor.getString(messageTypeColumn);
                        String messageId = cursor.isNull(messageIdColumn) ? null : cursor.getString(messageIdColumn);
                        String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                        // Constructor arguments follow the same nine-column order used by
                        // FailedMessageInsertAdapter's INSERT.
                        messages.add(new FailedMessageEntity(message, clientId, conversationId, version, messageType, messageId, userId, cursor.getLong(timestampColumn), cursor.isNull(replyMessageColumn) ? null : cursor.getString(replyMessageColumn)));
                    }
                    return messages;
                } finally {
                    // Closing the cursor and releasing the pooled query run even when mapping
                    // throws; the query cannot be used after release.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAllMessages(Continuation<? super Unit> continuation) {
        // Passing true makes CoroutinesRoom run the Callable on its transaction executor; writes
        // get no cancellation signal.
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // This statement has no parameters, so nothing is bound before it runs.
                SupportSQLiteStatement stmt = __preparedStmtOfDeleteAllMessages.acquire();
                // setTransactionSuccessful is reached only when the update returns normally. The finally
                // block always ends the transaction and then passes stmt back to the shared statement, even
                // when the update throws.
                __db.beginTransaction();
                try {
                    // The affected-row count is discarded, so deleting from an empty table
                    // succeeds silently.
                    stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllMessages.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getMediaMessages(Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM failed_message_entity WHERE message_type == ?", 1);
        // The type is fixed here, so only rows whose message_type is exactly "media_message" are
        // returned.
        statement.bindString(1, "media_message");
        CancellationSignal signal = new CancellationSignal();
        // FailedMessageQuery does the row mapping and releases this statement itself once the
        // query finishes.
        return CoroutinesRoom.execute(__db, false, signal, new FailedMessageQuery(this, statement), continuation);
    }

    @Override
    public final Object deleteMessageById(String messageId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                SupportSQLiteStatement stmt = __preparedStmtOfDeleteMessageById.acquire();
                // A null messageId is bound as NULL instead of as a string.
                if (messageId == null) {
                    // With NULL bound, messageId == ? is never true, so no row is deleted; an id
                    // with no matching row likewise deletes nothing.
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, messageId);
                }
                __db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteMessageById.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteOlderMessages(long timestamp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                SupportSQLiteStatement stmt = __preparedStmtOfDeleteOlderMessages.acquire();
                // The comparison is strict: binding 1000 removes a row stamped 999 and keeps one
                // stamped 1000.
                stmt.bindLong(1, timestamp);
                __db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteOlderMessages.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertMessage(FailedMessageEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter acquires, binds and releases its own shared statement; because
                    // of INSERT OR IGNORE, a row conflicting with a table constraint is skipped
                    // without an error.
                    __insertAdapterOfFailedMessageEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
