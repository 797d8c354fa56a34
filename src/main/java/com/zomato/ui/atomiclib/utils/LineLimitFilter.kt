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
        // Each inserted newline raises owner.lineCount and each replaced one lowers it. Once it
        // passes maxLines, only the text from start up to that newline is kept.
        for (i in dstart until dend) {
            if (dest[i] == '\n') {
                owner.lineCount --
            }
        }
        for (i in start until end) {
            if (source[i] == '\n') {
                owner.lineCount ++
                if (owner.lineCount > owner.maxLines) {
                    owner.lineCount --
                    return source.subSequence(start, i).toString()
                }
            }
        }
        return null
    }
}
