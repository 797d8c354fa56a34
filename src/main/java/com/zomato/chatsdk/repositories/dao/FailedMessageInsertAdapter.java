package com.zomato.chatsdk.repositories.dao;

import androidx.room.RoomDatabase;
import androidx.room.i;
import androidx.sqlite.db.f;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

/**
 * Writes one FailedMessageEntity into the INSERT returned by b().
 */
public final class FailedMessageInsertAdapter extends i {
    public FailedMessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Positions 1 to 9 follow the column list in b(). Reordering those columns requires
     * renumbering every bind here.
     */
    @Override
    public final void d(f statement, Object item) {
        FailedMessageEntity failedMessageEntity = (FailedMessageEntity) item;
        // Every string field is null-checked and routed to w0 when it is null. clientId, version
        // and timestamp always go through h0.
        if (failedMessageEntity.getMessage() == null) {
            statement.w0(1);
        } else {
            statement.b0(1, failedMessageEntity.getMessage());
        }
        statement.h0(2, failedMessageEntity.getClientId());
        if (failedMessageEntity.getConversationId() == null) {
            statement.w0(3);
        } else {
            statement.b0(3, failedMessageEntity.getConversationId());
        }
        statement.h0(4, failedMessageEntity.getVersion());
        if (failedMessageEntity.getMessage_type() == null) {
            statement.w0(5);
        } else {
            statement.b0(5, failedMessageEntity.getMessage_type());
        }
        if (failedMessageEntity.getMessageId() == null) {
            statement.w0(6);
        } else {
            statement.b0(6, failedMessageEntity.getMessageId());
        }
        if (failedMessageEntity.getUserId() == null) {
            statement.w0(7);
        } else {
            statement.b0(7, failedMessageEntity.getUserId());
        }
        statement.h0(8, failedMessageEntity.getTimestamp());
        if (failedMessageEntity.getReplyMessage() == null) {
            statement.w0(9);
        } else {
            statement.b0(9, failedMessageEntity.getReplyMessage());
        }
    }

    /**
     * OR IGNORE keeps the existing row when the new one conflicts, so a repeated insert of the
     * same message is silently ignored.
     */
    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `failed_message_entity` (`message`,`clientId`,`conversationId`,`version`,`message_type`,`messageId`,`userId`,`timestamp`,`replyMessage`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
