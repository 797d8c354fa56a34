package com.zomato.ui.atomiclib.utils

import android.text.InputFilter
import android.text.Spanned

class LineLimitFilter(private val owner: LineCounter) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Each inserted newline raises owner.lineCount. Once it passes maxLines, only the text
        // from index 0 up to that newline is kept.
        for (i in start until end) {
            if (source[i] == '\n') {
                owner.lineCount ++
                if (owner.lineCount > owner.maxLines) {
                    return source.subSequence(0, i).toString()
                }
            }
        }
        return null
    }
}
