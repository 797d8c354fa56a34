package com.library.zomato.ordering.location.gps

import android.content.Context
import android.location.Location

/**
 * Location communicator to send information to Views from location domain layer
 */
interface LocationCommunicator {
    /**
     * Default is a no-op, so implementers may ignore fetch start.
     */
    fun onFetchStarted() {}
    fun onLocationFetched(location: Location)
    fun onLocationTimeout()
    fun onLocationError(message: String?)
    /**
     * Called when the device location settings check fails.
     */
    fun onLocationStopped()
    /**
     * Returning null leaves the fetcher without a location client.
     */
    fun getContext(): Context?
}
