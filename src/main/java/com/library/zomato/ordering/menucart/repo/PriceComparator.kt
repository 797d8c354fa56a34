/*
 * Orders menu items by ascending price, ranking a null price lowest.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.ZMenuItem

class PriceComparator : Comparator<ZMenuItem> {

    override fun compare(o1: ZMenuItem, o2: ZMenuItem): Int {
        return compareValues(o1.price, o2.price)
    }
}
