package com.application.zomato.zomatoPayV2.cartPage.domain

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormat

/**
 * Keeps typed amounts to at most maxIntegerDigits before the decimal separator and two digits
 * after it.
 */
class DecimalInputFilter(private val maxIntegerDigits: Int, private val format: DecimalFormat) :
    InputFilter {

    private var intDigits = 0
    private var inIntegerPart = true          // still scanning the integer part of dest
    private var hasDecimalSeparator = false   // decimal separator is already present
    private var decimalDigits = 0             // digits after the separator in dest

    private var groupingSeparator: Char = ','
    private var decimalSeparator: Char = '.'
    private var text: CharSequence = ""

    // Limits the integer part to maxIntegerDigits and the fraction to two digits.
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // The filter instance is reused for every edit, so the counters from the previous call
        // must be cleared first.
        intDigits = 0
        inIntegerPart = true
        hasDecimalSeparator = false
        decimalDigits = 0

        groupingSeparator = format.decimalFormatSymbols?.groupingSeparator ?: '.'
        decimalSeparator = format.decimalFormatSymbols?.decimalSeparator ?: ','
        text = source ?: ""

        // A separator typed into an empty field is accepted as typed, so an amount can start with
        // it.
        if (text.firstOrNull() == decimalSeparator && dest?.length == 0) {
            return text
        }
        // A typed '.' becomes the locale's decimal separator, so the '.' key works in locales that
        // use ','.
        if (text.firstOrNull() == '.') {
            text = decimalSeparator.toString()
        }

        // Counts the digits already present. Digits before the decimal separator count as integer
        // digits and digits after it as decimal digits. Grouping separators are skipped.
        if (dest != null) {
            for (index in 0 until dest.length) {
                val c = dest[index]
                if (c != decimalSeparator && c != groupingSeparator) {
                    if (inIntegerPart) {
                        intDigits++
                    } else {
                        decimalDigits++
                    }
                } else {
                    if (c == decimalSeparator) {
                        hasDecimalSeparator = true
                        inIntegerPart = false
                    }
                }
            }
        }

        // A second decimal separator is refused.
        if (text.firstOrNull() == decimalSeparator && hasDecimalSeparator) {
            return ""
        }
        // A full integer part accepts only the separator, and no insertion before an existing
        // separator. For example, with a limit of 5, "12345" refuses "6" but accepts ".".
        val separatorIndex = dest?.indexOf(decimalSeparator) ?: -1
        if ((separatorIndex == -1 || (dstart == dend && dstart <= separatorIndex)) && intDigits >= maxIntegerDigits && text.firstOrNull() != decimalSeparator) {
            return ""
        }
        // Once two fraction digits exist, every non-empty insertion is refused, wherever the
        // cursor is.
        if (decimalDigits >= 2) {
            return ""
        }
        return text
    }

}
