/*
 * Orders entries by ascending priority, casting both arguments to OfferUnlockPopupData; any other
 * type throws ClassCastException.
 */
package com.library.zomato.ordering.menucart.viewmodels

import java.util.Comparator

class PriorityComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as OfferUnlockPopupData).priority,
            (o2 as OfferUnlockPopupData).priority
        )
    }
}
