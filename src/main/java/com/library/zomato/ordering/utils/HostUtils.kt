/*
 * Holds static helpers for Java callers: one maps a PagingConfig indicator type string to an
 * integer code, and the other drains a Reader into a String. The class itself only supplies a
 * KeyedEvent key.
 */
package com.library.zomato.ordering.utils

import com.zomato.commons.events.KeyedEvent
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import java.io.IOException
import java.io.Reader
import java.io.StringWriter

class HostUtils : KeyedEvent {
    companion object {
        @JvmField
        val instance = HostUtils()

        @JvmStatic
        fun indicatorTypeToCode(config: PagingConfig): Int {
            // Only the exact strings dash and dash_long get nonzero codes; any other value falls
            // back to 0.
            return when (config.indicatorType) {
                "dash" -> 1
                "dash_long" -> 2
                else -> 0
            }
        }

        @JvmField
        val instanceB = HostUtils()

        @JvmStatic
        @Throws(IOException::class)
        fun readText(it: Reader): String {
            val buffer = StringWriter()
            val arr = CharArray(8192)
            // Reads up to 8192 chars per call until read returns -1, and the reader is left open
            // for the caller to close.
            var bytes = it.read(arr)
            while (bytes >= 0) {
                buffer.write(arr, 0, bytes)
                bytes = it.read(arr)
            }
            return buffer.toString()
        }

        @JvmField
        val instanceC = HostUtils()

        @JvmField
        val instanceD = HostUtils()
    }

    override fun getKey(): String {
        return HostUtils::class.java.canonicalName
    }
}
