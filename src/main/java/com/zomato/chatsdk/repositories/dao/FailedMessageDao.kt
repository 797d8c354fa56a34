package com.zomato.chatsdk.repositories.dao

import com.zomato.chatsdk.repositories.data.FailedMessageEntity

/**
 * DAO of failed_message_entity; FailedMessageDaoImpl is its generated implementation.
 */
interface FailedMessageDao {
    suspend fun insertMessage(entity: FailedMessageEntity)

    /**
     * Returns the rows of one user, conversation and client.
     */
    suspend fun getFailedMessages(userId: String?, conversationId: String, clientId: Int): List<FailedMessageEntity>

    suspend fun getMediaMessages(): List<FailedMessageEntity>

    suspend fun deleteMessageById(messageId: String?)

    suspend fun deleteOlderMessages(timestamp: Long)

    suspend fun deleteAllMessages()
}
