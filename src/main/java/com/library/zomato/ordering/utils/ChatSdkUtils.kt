/*
 * Holds static helpers for chat code: a binary search over a sorted int prefix, string lookups and
 * a connectivity check through the ChatSdk application context, and zig-zag decoding. The helpers
 * keep no state between calls. INSTANCE and FLAG_SUPPLIER are two separate instances that give the
 * same canonical-name key, and EMPTY_INTS and EMPTY_OBJECTS are shared zero-length arrays.
 */
package com.library.zomato.ordering.utils

import android.content.Context
import android.net.ConnectivityManager
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.events.EventKeyProvider

class ChatSdkUtils : EventKeyProvider {

    override fun getKey(): String {
        return ChatSdkUtils::class.java.canonicalName
    }

    companion object {

        @JvmField
        val INSTANCE = ChatSdkUtils()

        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        @JvmField
        val FLAG_SUPPLIER = ChatSdkUtils()

        /**
         * Binary search over the first [size] elements of [array].
         * Returns the index of [value], or the inverted insertion point when it is absent.
         */
        @JvmStatic
        fun binarySearch(size: Int, array: IntArray, value: Int): Int {
            var low = 0
            // Only indices below size are searched, so the array may be longer than its sorted
            // part; size 0 skips the loop and returns -1.
            var high = size - 1
            while (low <= high) {
                // An unsigned shift halves the sum correctly even when low + high overflows Int.
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                } else if (midValue > value) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            // inv() gives -(low) - 1, which is always negative for a miss. For example, searching
            // [1,3,5] for 4 moves low to 2 and then high to 1, so the method returns -3.
            return low.inv()
        }

        @JvmStatic
        fun getChatString(id: Int): String {
            return ChatSdk.getApplicationContext().resources.getString(id)
        }

        @JvmStatic
        fun getFormattedChatString(id: Int, vararg formatArgs: Any): String {
            return ChatSdk.getApplicationContext().resources.getString(id, *formatArgs)
        }

        @JvmStatic
        fun isNetworkConnected(): Boolean {
            try {
                // The safe cast and the null-safe chain return false when the service is missing
                // or no network is active, without throwing.
                return (ChatSdk.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    ?.activeNetworkInfo?.isConnected == true
            } catch (e: Exception) {
                // A failure is logged through the tracker and the method reports the device as
                // offline.
                ChatEventTracker.TRACKER.logException(e, true)
            }

            return false
        }

        /** Decodes a zig-zag encoded long. */
        @JvmStatic
        fun decodeZigZag64(value: Long): Long {
            // Example: 3 gives -1 xor 1 = -2, and 4 gives 0 xor 2 = 2, so odd codes map to
            // negatives and even codes to non-negatives.
            return -(value and 1L) xor (value ushr 1)
        }

        /** Decodes a zig-zag encoded int. */
        @JvmStatic
        fun decodeZigZag32(value: Int): Int {
            return -(value and 1) xor (value ushr 1)
        }
    }
}
