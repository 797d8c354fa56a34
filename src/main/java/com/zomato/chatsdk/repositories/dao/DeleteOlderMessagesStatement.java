/*
 * Supplies the SQL for a reusable Room statement that deletes the failed_message_entity rows whose
 * timestamp is strictly below the bound value.
 */
package com.zomato.chatsdk.repositories.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderMessagesStatement extends SharedSQLiteStatement {
    public DeleteOlderMessagesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM failed_message_entity WHERE timestamp < ?";
    }
}
