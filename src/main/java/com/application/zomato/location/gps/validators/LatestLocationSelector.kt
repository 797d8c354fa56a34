/*
 * Returns the non-null fix with the newest timestamp whatever its age or accuracy, or null when
 * the list holds no fixes.
 */
package com.application.zomato.location.gps.validators

import android.location.Location
import com.library.zomato.ordering.location.gps.LocationSelector

class LatestLocationSelector : LocationSelector {
    override fun select(results: ArrayList<Location?>): Location? {
        return results
            .filterNotNull()
            .sortedWith(TimeComparator())
            .firstOrNull()
    }
}
