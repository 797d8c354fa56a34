/*
 * Sorts menu items in ascending order of the positions that posMap holds for their ids.
 */
package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.data.ZMenuItem
import java.util.Comparator
import java.util.HashMap

class PositionComparator constructor(private val posMap: HashMap<String, Int>) : Comparator<ZMenuItem> {
    override fun compare(item0: ZMenuItem?, item1: ZMenuItem?): Int {
        if (item0 == null || item1 == null)
            return 0
        // An id missing from posMap counts as 0. Positions 3 and 1 give 2, placing item1 first.
        return (posMap[item0.id] ?: 0) - (posMap[item1.id] ?: 0)
    }
}
