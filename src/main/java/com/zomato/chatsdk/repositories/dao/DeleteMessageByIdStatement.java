/*
 * Supplies the SQL for a reusable Room statement that deletes the failed_message_entity rows whose
 * messageId equals the single bound parameter.
 */
package com.zomato.chatsdk.repositories.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMessageByIdStatement extends SharedSQLiteStatement {
    public DeleteMessageByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM failed_message_entity WHERE messageId == ?";
    }
}
