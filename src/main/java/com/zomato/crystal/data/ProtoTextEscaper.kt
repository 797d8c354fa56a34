/*
 * Acts as a KeyedEvent whose key is the class's canonical name. Its companion holds shared state:
 * two instances, several arrays of view attribute ids, and a byte escaper. getKey reads the class
 * rather than the instance, so EVENT_INSTANCE and CONFIG_INSTANCE report the same key. escapeBytes
 * walks a ByteString one byte at a time and builds a printable string that can sit inside a quoted
 * literal.
 */
package com.zomato.crystal.data

import com.application.zomato.R
import com.google.protobuf.ByteString
import com.zomato.commons.events.KeyedEvent

class ProtoTextEscaper : KeyedEvent {

    override fun getKey(): String? {
        return ProtoTextEscaper::class.java.canonicalName
    }

    companion object {
        @JvmField
        val EVENT_INSTANCE = ProtoTextEscaper()

        @JvmField
        val EXPANDABLE_TEXT_VIEW_ATTRS = intArrayOf(
            R.attr.animAlphaStart, R.attr.animDuration, R.attr.collapseIndicator,
            R.attr.expandCollapseToggleId, R.attr.expandIndicator, R.attr.expandToggleOnTextClick,
            R.attr.expandToggleType, R.attr.expandableTextId, R.attr.maxCollapsedLines
        )

        @JvmField
        val MAX_HEIGHT_RECYCLER_VIEW_ATTRS = intArrayOf(R.attr.maxRecyclerViewHeight, R.attr.max_recycler_view_height)

        @JvmField
        val VSB_HINT_ATTRS = intArrayOf(R.attr.is_disabled, R.attr.vsb_hint)

        @JvmField
        val ZIGZAG_VIEW_ATTRS = intArrayOf(
            R.attr.zigzagBackgroundColor, R.attr.zigzagElevation, R.attr.zigzagHeight,
            R.attr.zigzagPadding, R.attr.zigzagPaddingBottom, R.attr.zigzagPaddingContent, R.attr.zigzagPaddingEnd,
            R.attr.zigzagPaddingStart, R.attr.zigzagPaddingTop, R.attr.zigzagShadowAlpha, R.attr.zigzagSides,
            R.attr.zigzagStyleType
        )

        @JvmField
        val CONFIG_INSTANCE = ProtoTextEscaper()

        @JvmField
        val BLUR_VIEW_ATTRS = intArrayOf(R.attr.blurOverlayColor)

        /**
         * Escapes the bytes for use inside a quoted string literal; non-printable bytes become
         * three-digit octal escapes.
         */
        @JvmStatic
        fun escapeBytes(byteString: ByteString): String {
            // The capacity is the byte count, which is the shortest possible output; each escape
            // makes the result longer.
            val size = byteString.size()
            val sb2 = StringBuilder(size)
            for (i in 0 until size) {
                // byteAt is signed, so bytes 0x80 to 0xFF arrive here as -128 to -1, fall outside
                // every case and take the octal branch.
                val byteAt = byteString.byteAt(i).toInt()
                when (byteAt) {
                    7 -> sb2.append("\\a")
                    8 -> sb2.append("\\b")
                    9 -> sb2.append("\\t")
                    10 -> sb2.append("\\n")
                    11 -> sb2.append("\\v")
                    12 -> sb2.append("\\f")
                    13 -> sb2.append("\\r")
                    34 -> sb2.append("\\\"")
                    39 -> sb2.append("\\'")
                    92 -> sb2.append("\\\\")
                    else ->
                        if (byteAt >= 32 && byteAt <= 126) {
                            sb2.append(byteAt.toChar())
                        } else {
                            // Three octal digits come from the low eight bits. For example, byte 0
                            // gives \000, and -1 gives 3, 7 and 7, so \377. The masks drop the
                            // sign-extended high bits of negative values.
                            sb2.append('\\')
                            sb2.append((((byteAt ushr 6) and 3) + 48).toChar())
                            sb2.append((((byteAt ushr 3) and 7) + 48).toChar())
                            sb2.append(((byteAt and 7) + 48).toChar())
                        }
                }
            }
            return sb2.toString()
        }
    }
}
