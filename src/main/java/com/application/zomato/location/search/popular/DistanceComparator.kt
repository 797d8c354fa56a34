/*
 * Orders ZomatoLocation entries by straight-line distance from the device's current coordinates,
 * nearest first.
 */
package com.application.zomato.location.search.popular

import android.location.Location
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation

class DistanceComparator<T>(private val repository: PopularLocationRepository) : Comparator<ZomatoLocation> {
    override fun compare(o1: ZomatoLocation, o2: ZomatoLocation): Int {
        // distanceBetween writes the distance in metres to index 0, followed by the bearings; a
        // missing lat or lon is measured as 0.0.
        val results1 = FloatArray(3)
        Location.distanceBetween(
            LocationController.LocationHelper.getLatitude(),
            LocationController.LocationHelper.getLongitude(),
            o1.lat ?: 0.0,
            o1.lon ?: 0.0,
            results1
        )
        val distance1 = results1[0]

        val results2 = FloatArray(3)
        Location.distanceBetween(
            LocationController.LocationHelper.getLatitude(),
            LocationController.LocationHelper.getLongitude(),
            o2.lat ?: 0.0,
            o2.lon ?: 0.0,
            results2
        )
        val distance2 = results2[0]

        // For example, 120 m against 450 m gives a negative result, so o1 sorts first.
        return compareValues(distance1, distance2)
    }
}
