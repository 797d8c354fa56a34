/*
 * Gives Room's SharedSQLiteStatement its SQL, compiled once and reused through acquire and
 * release; with no parameters it removes every failed_message_entity row.
 */
package com.zomato.chatsdk.repositories.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllMessagesStatement extends SharedSQLiteStatement {
    public DeleteAllMessagesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM failed_message_entity";
    }
}
