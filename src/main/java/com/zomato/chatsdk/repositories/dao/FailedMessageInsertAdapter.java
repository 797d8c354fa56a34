/*
 * Turns a FailedMessageEntity into one row of failed_message_entity.
 * FailedMessageDaoImpl.insertMessage calls insert() on this adapter; EntityInsertionAdapter
 * obtains a shared statement compiled from createQuery(), calls bind() to fill its nine
 * parameters, then runs it.
 */
package com.zomato.chatsdk.repositories.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

/**
 * Writes one FailedMessageEntity into the INSERT returned by createQuery().
 */
public final class FailedMessageInsertAdapter extends EntityInsertionAdapter<FailedMessageEntity> {
    public FailedMessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Positions 1 to 9 follow the column list in createQuery(). Reordering those columns requires
     * renumbering every bind here.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, FailedMessageEntity item) {
        FailedMessageEntity failedMessageEntity = item;
        // Every string field is null-checked and bound as NULL when it is null. clientId, version
        // and timestamp are always bound as longs.
        if (failedMessageEntity.getMessage() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, failedMessageEntity.getMessage());
        }
        // The int clientId is widened to long for binding, so its value is unchanged.
        statement.bindLong(2, failedMessageEntity.getClientId());
        if (failedMessageEntity.getConversationId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, failedMessageEntity.getConversationId());
        }
        statement.bindLong(4, failedMessageEntity.getVersion());
        if (failedMessageEntity.getMessage_type() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, failedMessageEntity.getMessage_type());
        }
        if (failedMessageEntity.getMessageId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, failedMessageEntity.getMessageId());
        }
        if (failedMessageEntity.getUserId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, failedMessageEntity.getUserId());
        }
        // Timestamp is written as a long, matching the getLong read in the query mappers and the
        // strict less-than cutoff of DeleteOlderMessagesStatement.
        statement.bindLong(8, failedMessageEntity.getTimestamp());
        if (failedMessageEntity.getReplyMessage() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, failedMessageEntity.getReplyMessage());
        }
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips, without throwing, any row that would break a constraint on the table,
        // so a duplicate insert leaves the stored row untouched.
        return "INSERT OR IGNORE INTO `failed_message_entity` (`message`,`clientId`,`conversationId`,`version`,`message_type`,`messageId`,`userId`,`timestamp`,`replyMessage`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
