/*
 * Orders ZMenuItem elements by minPrice from highest to lowest, casting each generic argument to
 * ZMenuItem.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuItem

class MenuItemMinPriceComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as ZMenuItem).minPrice, (a as ZMenuItem).minPrice)
}
