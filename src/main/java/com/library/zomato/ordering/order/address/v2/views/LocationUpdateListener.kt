/*
 * Receives GPS results for the map screen and decides whether a newly fetched location should
 * replace the pin position. A fix snaps the camera only while the fragment's animation flag is
 * set, its accuracy is no worse than the last stored location's and it meets the controller's
 * accuracy preference. On both paths the flag is cleared, a snapping config with the time since
 * startTime is sent through LocationSnappingTracker, and the my-location control is refreshed.
 * Errors clear the flag and disable search, while timeouts, stops and fetch starts do nothing.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.content.Context
import android.location.Location
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSnappingTracker
import com.library.zomato.ordering.location.gps.LocationCommunicator
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils

class LocationUpdateListener(fragment: LocationMapFragment, val locationFragment: LocationMapFragment, val startTime: Long) : LocationCommunicator {
    /**
     * The same fragment is held as a plain Fragment for the context and attachment checks, beside
     * locationFragment for map work.
     */
    private val fragment: Fragment = fragment

    /**
     * The !! throws when the fragment is not attached to an activity.
     */
    override fun getContext(): Context = fragment.activity!!

    override fun onLocationFetched(location: Location) {
        locationFragment.listenerRef?.get()?.getSearchViewModel()?.setSearchEnabled(false)
        // With no last location the bound is Float.MAX_VALUE, so any fix passes. For example,
        // against a stored 20 m, a 12 m fix passes and a 25 m fix fails.
        val betterLocationSnappingEnabled = location.accuracy <= (LocationController.getInstance().locationStore.lastLocation?.accuracy ?: Float.MAX_VALUE)
        // A preference of 0 means no limit. With a preference of 30, a 25 m fix passes and a 40 m
        // fix fails.
        val accuracyMatchPreference = LocationController.getInstance().accuracyPreference == 0.0f || (location.accuracy <= LocationController.getInstance().accuracyPreference)

        // Any failed condition takes the no-snap path, which keeps the current camera target as
        // the search location instead of the fix.
        if (!locationFragment.isAnimationRunning || !betterLocationSnappingEnabled || !accuracyMatchPreference) {
            // Stop animation if new better location were not found
            locationFragment.isAnimationRunning = false
            locationFragment.setSearchLocation(ZLatLng(locationFragment.map.cameraPosition.target))
            locationFragment.showPoiLayout()

            LocationSnappingTracker.currentSnappedConfig = LocationSnappingTracker.SnappedLocConfig(
                timeTaken = System.currentTimeMillis() - startTime)

            LocationSnappingTracker.sendSnappedConfig()
        } else {
            // Animate pin to current location
            locationFragment.moveCameraTo(ZLatLng(location.latitude, location.longitude))
            locationFragment.setLocationFetching(false)
            locationFragment.isAnimationRunning = false
            // MapRefreshTask shows the POI layout one second after the camera move, and does
            // nothing if the fragment has been detached by then.
            ViewUtils.getRootHandler(locationFragment.binding).postDelayed(MapRefreshTask(fragment, locationFragment), 1000)

            LocationSnappingTracker.currentSnappedConfig = LocationSnappingTracker.SnappedLocConfig(
                location.latitude,
                location.longitude,
                location.accuracy,
                System.currentTimeMillis() - startTime,
                true)

            LocationSnappingTracker.sendSnappedConfig()

            val query = ResourceHelper.getString(R.string.fetching_accurate_location)
            // Only the snap path writes this string into the search query. Nothing is written when
            // no view model can be reached.
            locationFragment.listenerRef?.get()?.getSearchViewModel()?.query?.value = query
        }
        locationFragment.updateMyLocationEnabled()
    }

    /**
     * The error text is not used. Only the flag and the search state are reset.
     */
    override fun onLocationError(err: String?) {
        locationFragment.isAnimationRunning = false
        locationFragment.listenerRef?.get()?.getSearchViewModel()?.setSearchEnabled(false)
    }

    override fun onLocationTimeout() {

    }

    override fun onLocationStopped() {

    }

    override fun onFetchStarted() {

    }

    /**
     * The isAdded check stops the delayed refresh from touching views after the fragment has left
     * its host.
     */
    class MapRefreshTask(private val fragment: Fragment, private val locationFragment: LocationMapFragment) : Runnable {
        override fun run() {
            if (!fragment.isAdded) {
                return
            }

            locationFragment.showPoiLayout()
        }
    }
}
