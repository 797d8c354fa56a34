/*
 * A GridLayoutManager whose span total is the least common multiple of 1 through spanCount, so a
 * row can be split evenly into any number of parts up to spanCount. The span size of each item
 * comes from an ItemLookup through ItemSpanSizeLookup.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int = 4,
    orientation: Int = VERTICAL,
    itemLookup: ItemLookup? = null
) : GridLayoutManager(context, lcm(spanCount), orientation, false) {

    init {
        spanSizeLookup = ItemSpanSizeLookup(itemLookup, lcm(spanCount))
    }

    companion object {
        /**
         * Euclid's algorithm; b must be non-zero.
         */
        private fun gcd(a: Int, b: Int): Int = if (a % b != 0) gcd(b, a % b) else b

        // Least common multiple of all numbers from 1 to n
        fun lcm(n: Int): Int = (1..n).fold(1) { lcm, k -> lcm * k / gcd(lcm, k) }
    }

    interface ItemLookup {
        /**
         * Item provider for item at position
         */
        fun getItemAtPosition(position: Int): Any?
    }

    /**
     * Default Span Size Lookup
     */
    internal class ItemSpanSizeLookup @JvmOverloads constructor(
        private val itemProvider: ItemLookup?,
        private val spanCount: Int = lcm(4)
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Items that are not a SpanLayoutHolder, and every item when there is no provider, take
         * the full row.
         */
        override fun getSpanSize(position: Int): Int =
            itemProvider?.let { it.getItemAtPosition(position) as? SpanLayoutHolder }
                ?.getItemSpan(spanCount) ?: spanCount

    }
}
