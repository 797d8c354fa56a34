package com.zomato.chatsdk.chatuikit.chatwindow

import com.zomato.chatsdk.chatuikit.data.ChatCollectionData

/**
 * Lightweight holder for messages belonging to a specific day.
 */
class DayBucket(val timestamp: Long) : Comparable<DayBucket> {

    /**
     * Lookups scan linearly and return the first match, so with duplicate ids the earliest-added
     * message wins.
     */
    val messages: ArrayList<ChatCollectionData> = arrayListOf()
    /**
     * That is 86,400,000 ms, which fits in an Int.
     */
    val dayMillis = 1000 * 60 * 60 * 24

    /**
     * Appends a message in **insertion order**.
     */
    fun addMessage(message: ChatCollectionData) {
        messages.add(message)
        messages.size
    }

    /**
     * Finds a message inside this bucket when [messageId] is known.
     * Returns null when no message with the given id exists.
     */
    fun findByMessageId(messageId: String): ChatCollectionData? =
        messages.firstOrNull { it.messageId == messageId }

    /**
     * Finds a message inside this bucket using the local [internalMessageId].
     * Returns null when no message with the given id exists.
     */
    fun findByInternalMessageId(internalMessageId: String): ChatCollectionData? =
        messages.firstOrNull { it.internalMessageId == internalMessageId }

    /**
     * Buckets are ordered by timestamp alone, so two buckets with equal timestamps compare equal.
     */
    override fun compareTo(other: DayBucket): Int = timestamp.compareTo(other.timestamp)
}
