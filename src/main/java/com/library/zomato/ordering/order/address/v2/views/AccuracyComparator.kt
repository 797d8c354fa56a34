/*
 * Orders two values, both cast to Location, by ascending accuracy radius, so the smallest radius
 * sorts first.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.location.Location

class AccuracyComparator<T> : Comparator<Any?> {
    override fun compare(location1: Any?, location2: Any?): Int {
        return (location1 as Location).accuracy.compareTo((location2 as Location).accuracy)
    }

}
