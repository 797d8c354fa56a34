/*
 * Picks the non-null location with the smallest accuracy radius from the list.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.location.Location
import com.library.zomato.ordering.location.gps.LocationSelector

class BestLocationSelector : LocationSelector {
    override fun select(locations: ArrayList<Location?>): Location? {
        // An empty or all-null list gives null here rather than an index error from get(0).
        return locations.filterNotNull().sortedWith(AccuracyComparator<Location>()).takeIf { it.isNotEmpty() }?.get(0)
    }
}
