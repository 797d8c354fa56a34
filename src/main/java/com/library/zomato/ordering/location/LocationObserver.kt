/*
 * Callback pair for a resolved ZomatoLocation, or for no location available.
 */
package com.library.zomato.ordering.location

import com.library.zomato.ordering.location.model.ZomatoLocation

interface LocationObserver {
    fun onLocationUpdated(location: ZomatoLocation)

    fun onLocationUnavailable()
}
