package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatuikit.chatwindow.DayBucket
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData

interface MessageBucketRepository {
    /**
     * Add a message. Returns container if message added else null if message already present.
     */
    fun addMessage(messageData: ChatCollectionData): DayBucket?

    /**
     * Add a message. Returns container if message added else null if message already present.
     */
    fun insertMessage(messageData: ChatCollectionData): DayBucket?

    /**
     * Deletes a message using its ID.
     */
    fun removeMessage(messageId: String)

    /**
     * Returns true if a message with `messageId` is already stored.
     */
    fun containsMessage(messageId: String): Boolean

    /**
     * The in-memory implementation matches this ID against the internal message ID assigned
     * through setInternalMessageId, not against messageId.
     */
    fun getMessage2(messageID: String): ChatCollectionData?

    /**
     * Returns the buckets container.
     */
    fun getBuckets(): List<DayBucket>

    fun setInternalMessageId(messageId: String, internalMessageId: String)
}
