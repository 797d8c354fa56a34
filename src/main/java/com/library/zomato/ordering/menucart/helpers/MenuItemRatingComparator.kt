/*
 * Orders ZMenuItem elements by dish rating from highest to lowest, treating a missing rating or
 * rating value as 0.0.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuItem

class MenuItemRatingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as ZMenuItem).zMenuDishRating?.value ?: 0.0,
            (a as ZMenuItem).zMenuDishRating?.value ?: 0.0)
}
