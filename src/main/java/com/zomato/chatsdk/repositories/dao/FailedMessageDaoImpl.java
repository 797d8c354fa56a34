package com.zomato.chatsdk.repositories.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.e;
import androidx.room.u;
import androidx.sqlite.db.f;

import com.library.zomato.ordering.utils.UiUtils;
import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for failed_message_entity. The three delete statements and the insert adapter are built once
 * here and shared by every call on this instance.
 */
public final class FailedMessageDaoImpl implements FailedMessageDao {
    public final RoomDatabase __db;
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
        // Positions 1 to 3 follow the order of the ? placeholders, which is userId,
        // conversationId, clientId. Changing the WHERE clause means renumbering them.
        u statement = u.c(3, "SELECT * FROM failed_message_entity WHERE userId == ? AND conversationId == ? AND clientId == ?");
        // A null userId takes the w0 branch instead of b0. conversationId has no such branch.
        if (userId == null) {
            statement.w0(1);
        } else {
            statement.b0(1, userId);
        }
        statement.b0(2, conversationId);
        statement.h0(3, clientId);
        CancellationSignal signal = new CancellationSignal();
        return e.b(__db, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The cursor mapping is the same as in FailedMessageQuery, so both must change
                // together if the table gains or loses a column.
                Cursor cursor = androidx.room.util.a.b(__db, statement);
                try {
                    int columnIndexOrThrow = UiUtils.getColumnIndexOrThrow(cursor, "message");
                    int columnIndexOrThrow2 = UiUtils.getColumnIndexOrThrow(cursor, "clientId");
                    int columnIndexOrThrow3 = UiUtils.getColumnIndexOrThrow(cursor, "conversationId");
                    int columnIndexOrThrow4 = UiUtils.getColumnIndexOrThrow(cursor, "version");
                    int columnIndexOrThrow5 = UiUtils.getColumnIndexOrThrow(cursor, "message_type");
                    int columnIndexOrThrow6 = UiUtils.getColumnIndexOrThrow(cursor, "messageId");
                    int columnIndexOrThrow7 = UiUtils.getColumnIndexOrThrow(cursor, "userId");
                    int columnIndexOrThrow8 = UiUtils.getColumnIndexOrThrow(cursor, "timestamp");
                    int columnIndexOrThrow9 = UiUtils.getColumnIndexOrThrow(cursor, "replyMessage");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        int i = cursor.getInt(columnIndexOrThrow2);
                        String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        int i2 = cursor.getInt(columnIndexOrThrow4);
                        String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        arrayList.add(new FailedMessageEntity(string, i, string2, i2, string3, string4, string5, cursor.getLong(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    statement.e();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAllMessages(Continuation<? super Unit> continuation) {
        // Removes every row, across all users and conversations.
        return e.c(__db, new Callable() {
            @Override
            public final Object call() throws Exception {
                f stmt = __preparedStmtOfDeleteAllMessages.a();
                // __db.q() is reached only when E() returns normally. The finally block always
                // runs __db.f() and then passes stmt back to the shared statement, even when E()
                // throws.
                __db.c();
                try {
                    stmt.E();
                    __db.q();
                    return Unit.INSTANCE;
                } finally {
                    __db.f();
                    __preparedStmtOfDeleteAllMessages.c(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getMediaMessages(Continuation continuation) {
        // Matches only rows whose message_type is exactly "media_message". The query is not
        // limited to one user or conversation.
        u statement = u.c(1, "SELECT * FROM failed_message_entity WHERE message_type == ?");
        statement.b0(1, "media_message");
        CancellationSignal signal = new CancellationSignal();
        return e.b(__db, signal, new FailedMessageQuery(this, statement), continuation);
    }

    @Override
    public final Object deleteMessageById(String messageId, Continuation<? super Unit> continuation) {
        return e.c(__db, new Callable() {
            @Override
            public final Object call() throws Exception {
                f stmt = __preparedStmtOfDeleteMessageById.a();
                // A null messageId takes the w0 branch instead of b0.
                if (messageId == null) {
                    stmt.w0(1);
                } else {
                    stmt.b0(1, messageId);
                }
                __db.c();
                try {
                    stmt.E();
                    __db.q();
                    return Unit.INSTANCE;
                } finally {
                    __db.f();
                    __preparedStmtOfDeleteMessageById.c(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteOlderMessages(long timestamp, Continuation<? super Unit> continuation) {
        // The comparison is strict. With timestamp 1000, a row stamped 999 is deleted and one
        // stamped 1000 is kept. The unit is whatever callers store in the timestamp column.
        return e.c(__db, new Callable() {
            @Override
            public final Object call() throws Exception {
                f stmt = __preparedStmtOfDeleteOlderMessages.a();
                stmt.h0(1, timestamp);
                __db.c();
                try {
                    stmt.E();
                    __db.q();
                    return Unit.INSTANCE;
                } finally {
                    __db.f();
                    __preparedStmtOfDeleteOlderMessages.c(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertMessage(FailedMessageEntity entity, Continuation<? super Unit> continuation) {
        // The insert uses OR IGNORE, so a row that breaks a uniqueness constraint is skipped
        // without an error. An existing row is never overwritten.
        return e.c(__db, new Callable() {
            @Override
            public final Object call() throws Exception {
                __db.c();
                try {
                    __insertAdapterOfFailedMessageEntity.e(entity);
                    __db.q();
                    return Unit.INSTANCE;
                } finally {
                    __db.f();
                }
            }
        }, continuation);
    }
}
