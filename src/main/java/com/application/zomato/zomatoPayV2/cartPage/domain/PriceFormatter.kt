package com.application.zomato.zomatoPayV2.cartPage.domain

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormat

/**
 * Input filter for the amount field: an edit is refused when the amount would get more than
 * [maxChars] whole digits, a second decimal separator, or more fraction digits than [format]
 * allows. Grouping separators are ignored when counting.
 */
class PriceFormatter(private val maxChars: Int, private val format: DecimalFormat) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val symbols = format.decimalFormatSymbols
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
            .toString().replace(symbols.groupingSeparator.toString(), "")
        val parts = result.split(symbols.decimalSeparator)
        if (parts.size > 2) return ""
        if (parts[0].length > maxChars) return ""
        if (parts.size == 2 && parts[1].length > format.maximumFractionDigits) return ""
        // null keeps the edit as typed
        return null
    }
}
