package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.utils

import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import java.util.Locale

/**
 * A tip pill's amount with its currency: before the amount, or after it (spaced) when
 * [currencySuffix] is set.
 */
fun formatTipAmount(amount: Int, currency: String?, currencySuffix: Boolean): String =
    TipFormatUtils.formatWholeAmount(amount, currency, currencySuffix)

/**
 * Texts of the tip snippet's total.
 */
object TipFormatUtils {

    /** A whole amount, for example "₹20". */
    fun formatWholeAmount(amount: Int, currency: String?, currencySuffix: Boolean): String =
        MenuCartUIHelper.formatPriceWithCurrency(amount.toDouble(), currency, currencySuffix, true)

    /** The amount with two decimals, for example "₹20.50" (tipTotalTextInDouble). */
    fun formatAmount(amount: Double, currency: String?, currencySuffix: Boolean): String {
        val text = String.format(Locale.ENGLISH, "%.2f", amount)
        val cur = currency.orEmpty()
        if (cur.isEmpty()) return text
        return if (currencySuffix) "$text $cur" else cur + text
    }

    /** The total the server gave (tipTotalFormatter) in place of the summed tip, in the same form. */
    fun formatWithTotalFormatter(total: Double, currency: String?, currencySuffix: Boolean): String =
        formatAmount(total, currency, currencySuffix)
}
