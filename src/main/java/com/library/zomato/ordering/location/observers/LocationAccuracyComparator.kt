/*
 * Orders locations by accuracy radius ascending, so the most accurate comes first.
 */
package com.library.zomato.ordering.location.observers

import android.location.Location

class LocationAccuracyComparator : Comparator<Location> {

    override fun compare(o1: Location, o2: Location): Int = compareValues(o1.accuracy, o2.accuracy)
}
