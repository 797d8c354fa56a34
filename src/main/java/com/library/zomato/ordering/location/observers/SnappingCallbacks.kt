/*
 * Forwards fetch results to the delegate: a fetched location is reported with the source name, and
 * an error is reported with a null location and the error text; the other callbacks do nothing.
 */
package com.library.zomato.ordering.location.observers

import android.content.Context
import android.location.Location
import com.library.zomato.ordering.location.gps.LocationCommunicator

class SnappingCallbacks(private val delegate: LocationSnappingDelegate) : LocationCommunicator {

    override fun onFetchStarted() {}

    override fun onLocationFetched(location: Location) {
        delegate.reportSnapping(location, "${delegate.source}", null)
    }

    override fun onLocationTimeout() {}

    override fun onLocationError(error: String?) {
        delegate.reportSnapping(null, "${delegate.source}", error)
    }

    override fun onLocationStopped() {}

    override fun getContext(): Context = delegate.activityRef.get()!!
}
