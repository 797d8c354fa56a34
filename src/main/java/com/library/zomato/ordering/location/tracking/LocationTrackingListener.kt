/*
 * Merges four tracking contracts into one listener and adds trackLocationSource for reporting a
 * source name, a tracking key and a search source.
 */
package com.library.zomato.ordering.location.tracking

import com.library.zomato.ordering.location.search.LocationSearchSource

interface LocationTrackingListener : LocationTrackingEvents, SearchTrackingEvents, LocationSearchTracker,
    ConfirmLocationTracker {

    fun trackLocationSource(sourceName: String, trackingKey: String, eventType: LocationSearchSource?)
}
