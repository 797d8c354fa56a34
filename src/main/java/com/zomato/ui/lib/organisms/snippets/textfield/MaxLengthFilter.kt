/*
 * Caps text length by trimming inserted text to the room left, and tells a LimitListener when
 * input is trimmed or refused.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.text.InputFilter
import android.text.Spanned

class MaxLengthFilter(private val maxLength: Int, private val listener: LimitListener?) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Room left once the replaced range is freed, e.g. max 10 with 8 chars and no selection
        // gives 2.
        val keep = maxLength - (dest.length - (dend - dstart))
        return when {
            // With no room the input is refused, and the listener fires only when the edit lies
            // past the first character.
            keep <= 0 -> if (dend > 0 && dstart > 0) {
                listener?.onLimitReached()
                ""
            } else ""
            // Returning null tells the framework to accept the source unchanged.
            keep >= end - start -> null
            else -> {
                var updatedKeep = keep + start
                // Do not cut a surrogate pair in half
                if (Character.isHighSurrogate(source[updatedKeep - 1])) {
                    --updatedKeep
                    if (updatedKeep == start) {
                        return ""
                    }
                }
                listener?.onLimitReached()
                source.subSequence(start, updatedKeep)
            }
        }
    }
}
