/*
 * Picks the location with the smallest accuracy radius after dropping nulls: accuracies 30, null
 * and 12 yield the 12 one, and no locations yield null.
 */
package com.library.zomato.ordering.location.observers

import android.location.Location
import com.library.zomato.ordering.location.gps.LocationSelector
import com.zomato.commons.helpers.CommonExtensions

class LocationAccuracyPicker: LocationSelector {

    override fun select(locations: ArrayList<Location?>): Location? {
        return locations.filterNotNull().sortedWith(LocationAccuracyComparator()).takeIf { it.isNotEmpty() }?.let { CommonExtensions.getOrNull(0, it) }
    }
}
