/*
 * Input filter that rejects a whole insertion when it holds a surrogate or other-symbol character,
 * such as either half of an emoji; otherwise the input is kept.
 */
package com.zomato.ui.atomiclib.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects input containing surrogate characters (such as emoji) or other symbols.
 */
class NoControlCharFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // A null source inserts nothing.
        if (source == null) {
            return ""
        }
        // The whole source is scanned, but only characters between start and end count; for
        // example, inserting "a©" returns "".
        source.forEachIndexed { index, char ->
            val isInInput = index in start until end
            val type = Character.getType(char)
            val isBlockedChar = (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt())
            if (isInInput && isBlockedChar) {
                return ""
            }
        }
        return null
    }

}
