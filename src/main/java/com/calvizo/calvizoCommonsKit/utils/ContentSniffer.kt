package com.calvizo.calvizoCommonsKit.utils

import okio.Buffer
import java.io.EOFException

object ContentSniffer {
    val loggableErrorCodes = listOf<Int>()

    /**
     * Optimistically returns true if the first 64 bytes of this buffer are likely to be printable
     * text. This sniffing is not precise.
     */
    fun Buffer.isTextual(): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (size < 64) size else 64L
            copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break // Reached end of file.
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            e.printStackTrace()
            return false // Truncated UTF-8 sequence.
        }
    }
}
