/*
 * Serves as an event type keyed by its canonical class name, with two shared instances that return
 * the same key. Its companion also holds index-bounds checks, which throw before a bad list
 * access. It builds chat conversation endpoints from the global pathPrefix, which
 * getConversationEndpoint reads on every call.
 */
package com.library.zomato.ordering.utils

import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.commons.events.EventType

class ChatPathResolver : EventType {

    override fun getKey(): String = ChatPathResolver::class.java.canonicalName

    companion object {

        @JvmField
        var pathPrefix = ""

        @JvmField
        val INSTANCE = ChatPathResolver()

        @JvmField
        val SECOND_INSTANCE = ChatPathResolver()

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. (2, 1, 3) passes the first test and then throws
            // IllegalArgumentException, while (-1, 5, 3) throws IndexOutOfBoundsException first.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun getConversationEndpoint(): String? {
            // The default-flow check comes first, so "ticketing" is honoured only when it is not
            // treated as a default flow.
            return if (ChatJsonUtils.isDefaultFlowType(pathPrefix)) {
                prependPrefix("user/users/getOrCreateIssue", pathPrefix)
            } else {
                when (pathPrefix) {
                    "ticketing" -> prependPrefix("user/users/getOrCreateSession", pathPrefix)
                    else -> prependPrefix("user/users/getOrCreateMessagingConversation", pathPrefix)
                }
            }
        }

        @JvmStatic
        fun prependPrefix(path: String?, prefix: String): String? {
            // An empty prefix returns the path unchanged. Otherwise the two are joined with "/",
            // so "ticketing" gives "ticketing/user/users/getOrCreateSession".
            if (prefix == "") {
                return path
            }
            return listOf(prefix, path).joinToString(separator = "/")
        }
    }
}
