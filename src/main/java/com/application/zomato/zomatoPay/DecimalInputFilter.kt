/*
 * Limits decimal input in an Android text field by counting the separators and fraction digits
 * already in the field, cutting fraction digits to two, rejecting a second decimal separator and,
 * when a maximum is set, rejecting edits whose whole-number result would exceed it. Each call to
 * filter first resets the shared scratch fields, then reads the separators from the format, then
 * scans dest, and only then decides. Returning "" rejects the edit, while returning currentText
 * inserts that text in place of the typed source.
 */
package com.application.zomato.zomatoPay

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormat

class DecimalInputFilter(
    private val decimalFormat: DecimalFormat,
    private val normalizeDecimalPoint: Boolean,
    private val maxValue: Long?
) : InputFilter {

    /**
     * Scratch state for one filter call, overwritten at its start, so nothing carries over between
     * keystrokes.
     */
    private var isIntegerPart: Boolean = true
    private var hasDecimalSeparator: Boolean = false
    private var fractionDigitCount: Int = 0
    private var groupingSeparator: Char = ','
    private var decimalSeparator: Char = '.'
    private var currentText: CharSequence = ""

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The same instance handles every edit of the field, so the counters must start fresh each
        // call.
        isIntegerPart = true
        hasDecimalSeparator = false
        fractionDigitCount = 0
        this.groupingSeparator = decimalFormat.decimalFormatSymbols?.groupingSeparator ?: '.'
        this.decimalSeparator = decimalFormat.decimalFormatSymbols?.decimalSeparator ?: ','
        this.currentText = source ?: ""

        // Typing only a separator into an empty field is accepted at once, before the maximum and
        // digit-count checks run.
        if ((currentText.lastOrNull() == decimalSeparator) && dest?.isEmpty() == true)
            return this.currentText

        if (normalizeDecimalPoint && currentText.lastOrNull() == '.')
            this.currentText = decimalSeparator.toString()

        // Scans the existing text rather than the insertion point, so once dest holds two fraction
        // digits, any further digit is rejected, even one typed before the separator. For example,
        // with dest "12.50", fractionDigitCount reaches 2.
        for (i in 0 until (dest?.length ?: 0)) {
            val c = dest?.get(i)

            when {
                c == decimalSeparator || c == groupingSeparator -> {
                    if (c == decimalSeparator) {
                        hasDecimalSeparator = true
                        isIntegerPart = false
                    }
                }
                isIntegerPart -> continue
                else -> fractionDigitCount++
            }

        }

        if (maxValue != null) {
            try {
                // Builds the text as it would be after the edit and strips commas before parsing.
                // For example, with maxValue 5000 and dest "4,999", typing "0" gives 49990, which
                // is rejected. Text holding a decimal point fails to parse, so the limit is
                // skipped.
                val value = (dest?.toString() ?: "")
                    .replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")
                    .toString().replace(",", "").toLong()
                if (value > maxValue) {
                    return ""
                }
            } catch (e: NumberFormatException) {
            }
        }

        if (currentText.lastOrNull() == decimalSeparator && hasDecimalSeparator)
            return ""

        return if (fractionDigitCount >= 2) ""
        else currentText
    }
}
