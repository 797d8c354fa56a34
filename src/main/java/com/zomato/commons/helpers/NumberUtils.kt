/*
 * Shortens counts above 999 to K and above 999999 to M, and keeps one decimal only when the
 * fraction exceeds 0.1.
 */
package com.zomato.commons.helpers

import java.text.DecimalFormat

object NumberUtils {

    // For decimals
    val decimalFormat by lazy { DecimalFormat("#.#") }

    private fun formatWithSuffix(n: Float, prefix: String): String {
        val intValue = n.toInt()
        // 1500 gives 1.5 and "1.5K"; 2050 gives 2.05, whose fraction of 0.05 is too small, so it
        // becomes "2K".
        return if (n - intValue > 0.1) {
            "${decimalFormat.format(n)}$prefix"
        } else "$intValue$prefix"
    }

    fun formatCompact(n: Int): String = when {
        n > 999999 -> formatWithSuffix(n / 1_000_000f, "M")
        n > 999 -> formatWithSuffix(n / 1_000f, "K")
        else -> "$n"
    }

    /** A count as shown on screen: the compact form of [formatCompact]. */
    @JvmStatic
    fun formatCount(n: Int): String = formatCompact(n)
}
