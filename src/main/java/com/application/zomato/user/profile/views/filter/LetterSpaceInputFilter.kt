/*
 * Restricts text typed into an Android field to letters and Unicode space characters. Android
 * calls filter on each edit with the inserted range source[start, end). Returning null keeps the
 * edit as typed, while returning text replaces that range.
 */
package com.application.zomato.user.profile.views.filter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned

class LetterSpaceInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The first pass walks the inserted range by code point and stops at the first one that is
        // neither a letter nor a space character.
        var hasInvalidChar = false
        var index = start
        while (index < end) {
            val codePoint: Int = Character.codePointAt(source ?: "", index)
            if (!Character.isLetter(codePoint) && !Character.isSpaceChar(codePoint)) {
                hasInvalidChar = true
                break
            }
            index += Character.charCount(codePoint)
        }
        // When nothing was rejected, null tells Android to accept the edit unchanged.
        if (!hasInvalidChar) return null
        val isSpannable = source is Spanned
        // The second pass keeps only the allowed chars, so pasting "ab1 c" becomes "ab c". The
        // result is wrapped in a SpannableString when the source was Spanned, and is a plain
        // String otherwise.
        val sb = StringBuilder()
        for (i in start until end) {
            val ch: Char? = source?.get(i)
            if (ch != null)
                if (Character.isLetter(ch) || Character.isSpaceChar(ch)) sb.append(ch)
        }


        return if (sb == source) null else {
            if (isSpannable) SpannableString(sb) else sb.toString()
        }
    }
}
