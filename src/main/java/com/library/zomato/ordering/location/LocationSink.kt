/*
 * One entry point that takes a new location and a home-fetch flag.
 */
package com.library.zomato.ordering.location

import com.library.zomato.ordering.location.model.ZomatoLocation

interface LocationSink {
    fun updateLocation(location: ZomatoLocation, shouldFetchHome: Boolean)
}
