/*
 * Describes a chat message that failed to send. It is a Serializable value, and its companion
 * constants give a table name plus one column name for each constructor property.
 */
package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/**
 * Every property except replyMessage has a default, so callers must pass replyMessage explicitly,
 * even as null.
 */
data class FailedMessageEntity(
    val message: String = "",
    val clientId: Int = 1,
    val conversationId: String = "",
    val version: Int = 1,
    val message_type: String = "",
    val messageId: String = "",
    val userId: String = "",
    val timestamp: Long = 0,
    val replyMessage: String?
) : Serializable {

    companion object {
        const val TABLE_NAME = "failed_message_entity"
        const val COLUMN_MESSAGE = "message"
        const val COLUMN_CLIENT_ID = "clientId"
        const val COLUMN_CONVERSATION_ID = "conversationId"
        const val COLUMN_VERSION = "version"
        const val COLUMN_MESSAGE_TYPE = "message_type"
        const val COLUMN_MESSAGE_ID = "messageId"
        const val COLUMN_USER_ID = "userId"
        const val COLUMN_TIMESTAMP = "timestamp"
        const val COLUMN_REPLY_MESSAGE = "replyMessage"
    }
}
