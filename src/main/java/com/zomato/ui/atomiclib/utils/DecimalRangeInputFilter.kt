/*
 * Input filter that keeps an edit only when the text after it parses as a float from zero to
 * maxValue inclusive.
 */
package com.zomato.ui.atomiclib.utils

import android.text.InputFilter
import android.text.Spanned

class DecimalRangeInputFilter(private val maxValue: Float) : InputFilter {

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // The new text is checked where it is inserted, replacing any selected text.
                val input = StringBuilder(dest?.toString() ?: "")
                    .replace(dstart, dend, source?.subSequence(start, end)?.toString() ?: "").toString()
                val numDots = input.count { it == '.' }
                // Returning an empty string drops the typed characters, so the field keeps its
                // previous text.
                if (numDots > 1) return ""
                val value = input.toFloat()
                // Null keeps the edit. For example, with maxValue 100 "99.5" is kept and "100.5"
                // is dropped.
                if (value in 0f..maxValue) return null
            } catch (nfe: NumberFormatException) {
                // Text that does not parse as a float falls through to the rejection below.
                nfe.printStackTrace()
            }
            return ""
        }
}
