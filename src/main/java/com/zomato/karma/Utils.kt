/*
 * Renders bytes as lowercase hex with two digits each, so [10, -1] gives "0aff".
 */
package com.zomato.karma

object Utils {
    fun toHexString(bi: ByteArray) = bi.joinToString(separator = "") { "%02x".format(it) }
}
