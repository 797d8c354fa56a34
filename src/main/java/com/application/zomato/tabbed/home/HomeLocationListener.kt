/*
 * Receives location callbacks for the home activity and records each outcome for location
 * snapping. The stop, timeout and fetch-start callbacks do nothing.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.location.Location
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSnappingTracker
import com.library.zomato.ordering.location.LocationSnappingTracker.SnappedLocConfig
import com.library.zomato.ordering.location.gps.LocationCommunicator
import com.library.zomato.ordering.location.model.ZomatoLocation

class HomeLocationListener(
    val activity: HomeActivity,
    val snappingConfig : ZomatoLocation.SnappingConfig) : LocationCommunicator {

    override fun getContext(): Context? {
        return activity
    }

    override fun onLocationFetched(location: Location) {
        // The fix is also kept as the shared last location.
        LocationController.LocationHelper.getInstance().locationStore.lastLocation = location
        // Latitude, longitude and accuracy go into the secondary snapped config, and a null
        // snappingConfig.time falls back to 10000.
        LocationSnappingTracker.secondarySnappedConfig =
            SnappedLocConfig(
                location.latitude,
                location.longitude,
                location.accuracy,
                snappingConfig.time ?: 10000L
            )
    }

    override fun onLocationStopped() {

    }

    override fun onLocationTimeout() {

    }

    override fun onLocationError(locationErrorCode: String?) {
        // The error code is ignored, and the config gets only the time with no coordinates.
        LocationSnappingTracker.secondarySnappedConfig = SnappedLocConfig(timeTaken = snappingConfig.time ?: 10000L)
    }

    override fun onFetchStarted() {
    }
}
