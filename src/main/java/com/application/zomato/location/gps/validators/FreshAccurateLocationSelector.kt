/*
 * Returns the non-null fix no older than five minutes with the smallest accuracy radius, or null.
 * Each stale fix is also counted and logged by isFresh.
 */
package com.application.zomato.location.gps.validators

import android.location.Location
import com.library.zomato.ordering.location.gps.LocationSelector

class FreshAccurateLocationSelector : LocationSelector {
    override fun select(results: ArrayList<Location?>): Location? {
        return results
            .filterNotNull()
            .filter { LocationValidator.isFresh(it.time) }
            .sortedWith(AccuracyComparator())
            .firstOrNull()
    }
}
