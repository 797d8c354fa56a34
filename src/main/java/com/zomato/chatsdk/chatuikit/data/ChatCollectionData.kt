/*
 * Common contract for chat items held in a collection, covering ids, timestamp, time text,
 * position and read flags, owner, and a hook to copy another item's body. Items sort by timestamp,
 * so two items with equal timestamps compare as 0.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

interface ChatCollectionData : ChatWindowData, Comparable<ChatCollectionData> {
    /**
     * Read-only, unlike internalMessageId and timestamp, which implementations such as
     * BaseBubbleData overwrite in updateMessageBody.
     */
    val messageId: String?
    var internalMessageId: String?
    var timestamp: Long
    var timeData: TextData?
    var isLastMessageInWindow: Boolean?
    var isLastMessageInCollection: Boolean?
    var hasPrimaryUserRead: Boolean?
    val owner: OwnerData?
    fun updateMessageBody(chatCollectionData: ChatCollectionData)

    // Ordered by timestamp
    override fun compareTo(other: ChatCollectionData): Int = timestamp.compareTo(other.timestamp)

    interface InternalMessageIdListener {
        fun markMessageAsRead(messageId: String)
    }
}
