/*
 * Provides an event key and a helper that returns the SHA-256 digest of a string as lowercase hex.
 */
package com.library.zomato.ordering.utils

import com.appsflyer.R
import com.zomato.commons.events.EventType
import java.security.MessageDigest

object HashUtils : EventType {

    override fun getKey() = HashUtils::class.java.canonicalName
    val ELEVATION_ATTRS = intArrayOf(R.attr.elevation)

    fun sha256Hex(input: String): String {
        // Kotlin's toByteArray uses UTF-8, and each of the 32 digest bytes becomes two hex digits,
        // so the result is always 64 characters; a negative byte such as -1 formats as ff.
        val hashBytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
        var result = ""
        for (hashByte in hashBytes) {
            result += ("%02x".format(hashByte))
        }
        return result
    }
}
