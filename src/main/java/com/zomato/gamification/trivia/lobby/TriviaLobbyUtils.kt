package com.zomato.gamification.trivia.lobby

import android.view.View
import com.application.zomato.R
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.zomato.commons.events.EventKeyProvider

object TriviaLobbyUtils : EventKeyProvider {
    override fun getKey(): String = TriviaLobbyUtils::class.java.canonicalName

    /**
     * Maps a value linearly from one range to another.
     *
     * @param value The value to map.
     * @param inMin The start of the input range.
     * @param inMax The end of the input range.
     * @param outMin The start of the output range.
     * @param outMax The end of the output range.
     * @return The value mapped into the output range.
     */
    fun lerp(value: Float, inMin: Float, inMax: Float, outMin: Float, outMax: Float): Float {
        // Not clamped: inputs outside the range extrapolate. Example: 5 in 0..10 mapped to
        // 100..200 gives 150; 15 gives 250. Equal inMin and inMax divide by zero, giving Infinity
        // or NaN.
        return (value - inMin) / (inMax - inMin) * (outMax - outMin) + outMin
    }

    /**
     * Escapes a [ByteString] to be used as a string in a `.proto` file.
     *
     * Printable ASCII characters are kept as they are, LF is escaped with `'\n'`, TAB with `'\t'`,
     * CR with `'\r'`, BEL with `'\a'`, BS with `'\b'`, VT with `'\v'`, FF with `'\f'`,
     * double-quote with `'\"'`, single-quote with `'\''`, backslash with `'\\'`, and every other
     * byte with a three-digit octal escape.
     */
    fun ByteString.escapeBytes() = buildString {
        // One char per byte is only a floor; escaped bytes take two or four.
        ensureCapacity(size())
        for (i in 0 until size()) {
            val byteAt = byteAt(i)
            // toInt sign-extends, so bytes 0x80..0xFF arrive as -128..-1. They fall below ' ' and
            // take the octal branch, where masking keeps only the low 8 bits. Example: 0xFF is -1,
            // giving "\377".
            when (val byteAtInt = byteAt.toInt()) {
                '"'.code -> append("\\\"")
                '\''.code -> append("\\\'")
                '\\'.code -> append("\\\\")
                '\u0007'.code -> append("\\a")
                '\b'.code -> append("\\b")
                '\n'.code -> append("\\n")
                // Kotlin has no '\f' or '\v' char escapes, so form feed (12) and vertical tab (11)
                // are matched by code.
                12 -> append("\\f")
                '\r'.code -> append("\\r")
                '\t'.code -> append("\\t")
                11 -> append("\\v")
                else -> {
                    // Only 0x20..0x7E pass through raw. Everything else, including DEL and high
                    // bytes, becomes three octal digits.
                    if (byteAtInt < ' '.code || byteAtInt > '~'.code) {
                        append('\\')
                        append('0' + (byteAtInt ushr 6 and 3))
                        append('0' + (byteAtInt ushr 3 and 7))
                        append('0' + (byteAtInt and 7))
                    } else {
                        append(byteAtInt.toChar())
                    }
                }
            }
        }
    }

    /**
     * Retrieves or creates the [PoolingContainerListenerHolder] that holds callbacks for
     * interactions with the view's pooling container.
     *
     * If this [View] already has an associated instance, it is returned. Otherwise, a new one is
     * created, attached to the view, and returned.
     *
     * @return The [PoolingContainerListenerHolder] associated with this [View].
     */
    fun View.getOrCreateListenerHolder(): PoolingContainerListenerHolder {
        // The nullable cast returns null for an untagged view. A tag of another type would throw.
        // The holder is stored on first call, so later calls return the same instance.
        var cb = getTag(R.id.pooling_container_listener_holder_tag) as
                PoolingContainerListenerHolder?
        if (cb == null) {
            cb = PoolingContainerListenerHolder()
            setTag(R.id.pooling_container_listener_holder_tag, cb)
        }
        return cb
    }
}

/**
 * Per-view holder stored under R.id.pooling_container_listener_holder_tag by
 * [TriviaLobbyUtils.getOrCreateListenerHolder] (the library's own holder class is private to it).
 */
class PoolingContainerListenerHolder
