/*
 * Groups chat messages into day buckets, each covering the half-open range from its start
 * timestamp to start plus dayMillis. Writes find the bucket whose range holds the message's
 * timestamp and reject a messageId already in that bucket. Otherwise they add the message there,
 * or to a new bucket opened at that day's start. Reads and removal scan the buckets in list order.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatuikit.chatwindow.DayBucket
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import java.util.Date

class InMemoryMessageBucketRepository(private val originalBuckets: MutableList<DayBucket>? = null) : MessageBucketRepository {
    /**
     * A list passed in is used as is, so every add or removal here also changes the caller's list.
     */
    private val buckets = originalBuckets ?: mutableListOf()

    /**
     * Add a message. Returns container if message added else null if message already present.
     */
    override fun addMessage(messageData: ChatCollectionData): DayBucket? {

        for (bucket in buckets) {
            // Half-open range: for a bucket starting at 0 with dayMillis 86400000, a message at
            // 86400000 falls outside and goes to the next day's bucket.
            if (messageData.timestamp >= bucket.timestamp && messageData.timestamp < bucket.timestamp + bucket.dayMillis) {

                // A message with a null messageId is never treated as a duplicate and is always
                // added.
                if (messageData.messageId?.let { bucket.findByMessageId(it) } == null) {
                    bucket.messages.add(messageData)
                    bucket.messages.sort()
                    bucket.messages.indexOf(messageData)
                    return bucket
                }
                return null
            }
        }
        val bucket = DayBucket(ChatDateUtils.startOfDayMillis(Date(messageData.timestamp)))
        bucket.addMessage(messageData)
        // New buckets are appended at the end, so the list follows insertion order, not day order.
        buckets.add(bucket)

        return bucket
    }

    override fun setInternalMessageId(messageId: String, internalMessageId: String) {
        for (bucket in buckets) {
            // Does not stop at the first hit; every bucket holding messageId is updated.
            bucket.findByMessageId(messageId)?.internalMessageId = internalMessageId
        }
    }

    override fun getMessage2(messageID: String): ChatCollectionData? {
        for (bucket in buckets) {
            bucket.findByInternalMessageId(messageID)?.let { return it }
        }
        return null
    }

    override fun insertMessage(messageData: ChatCollectionData): DayBucket? {
        for (bucket in buckets) {
            if (messageData.timestamp >= bucket.timestamp && messageData.timestamp < bucket.timestamp + bucket.dayMillis) {

                if (messageData.messageId?.let { bucket.findByMessageId(it) } == null) {
                    bucket.addMessage(messageData)
                    return bucket
                }

                return null
            }
        }
        val bucket = DayBucket(ChatDateUtils.startOfDayMillis(Date(messageData.timestamp)))
        bucket.addMessage(messageData)
        buckets.add(bucket)
        return bucket
    }

    /**
     * Deletes a message using its ID.
     */
    override fun removeMessage(messageId: String) {
        for (bucket in buckets) {
            val data = bucket.findByMessageId(messageId)
            if (data !== null) {
                if (bucket.messages.remove(data)) {
                    if (bucket.messages.size == 0) {
                        // Emptied buckets are dropped; changing buckets during the loop is only
                        // tolerable because the loop breaks right after.
                        buckets.remove(bucket)
                    }
                    break
                }

            }
        }
    }


    /**
     * Returns true if a message with `messageId` is already stored.
     */
    override fun containsMessage(messageId: String): Boolean {
        for (bucket in buckets) {
            val data = bucket.findByMessageId(messageId)
            if (data !== null) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the buckets container.
     */
    override fun getBuckets(): List<DayBucket> {
        // Returns the live list, so callers see later changes.
        return buckets
    }


}
