package com.zomato.chatsdk.repositories.dao

import com.zomato.chatsdk.repositories.data.FailedMessageEntity

/**
 * Renaming or reordering constants changes the name() and ordinal values callers see.
 */
interface FailedMessageDao {
    suspend fun insert(message: FailedMessageEntity)

    /**
     * Returns at most limit rows, filtered by both conversation id and message type.
     */
    suspend fun getFailedMessages(conversationId: String, messageType: String, limit: Int): List<FailedMessageEntity>

    suspend fun count(): Int

    suspend fun deleteById(id: String)

    suspend fun deleteOlderThan(timestamp: Long)

    suspend fun clearAll()
}
