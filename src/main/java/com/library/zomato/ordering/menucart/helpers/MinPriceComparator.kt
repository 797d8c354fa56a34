/*
 * Orders menu items by ascending minPrice; compareValues puts an item with a null price first.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuItem

class MinPriceComparator<T> : Comparator<ZMenuItem> {
    override fun compare(a: ZMenuItem, b: ZMenuItem): Int {
        val firstValue = a.minPrice
        val secondValue = b.minPrice
        return compareValues(firstValue, secondValue)
    }
}
