/*
 * Provides a Comparator that casts both items to UserAddress and measures each one's distance from
 * the coordinates held by LocationController.
 */
package com.library.zomato.ordering.location.search.model

import android.location.Location
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.LocationController
import kotlin.comparisons.compareValues

// Orders addresses by their distance from the current location
class DistanceComparator<T>(val viewModel: LocationSearchViewModelImpl) : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        val firstAddress = first as UserAddress
        val firstResults = FloatArray(3)
        Location.distanceBetween(
            LocationController.latitude, LocationController.longitude,
            firstAddress.latitude, firstAddress.longitude, firstResults
        )
        val secondAddress = second as UserAddress
        val secondResults = FloatArray(3)
        Location.distanceBetween(
            LocationController.latitude, LocationController.longitude,
            secondAddress.latitude, secondAddress.longitude, secondResults
        )

        // distanceBetween writes the distance in meters into index 0, so the nearer address sorts
        // first; both distances are computed again on every comparison.
        return compareValues(firstResults[0], secondResults[0])
    }
}
