/*
 * Forwards location fetcher callbacks to the app-wide listener on ZomatoApp.instance. Fetched
 * fixes go to onLocationChanged and errors to notifyError. A stop tells each registered callback
 * that settings resolved, and a timeout stops tracking.
 */
package com.application.zomato.location.gps

import android.content.Context
import android.location.Location
import com.application.zomato.app.ZomatoApp
import com.library.zomato.ordering.location.gps.LocationCommunicator

class ZomatoGpsListener : LocationCommunicator {
    override fun getContext(): Context? = app.applicationContext

    /**
     * Captured once at construction and shared by every callback and by getContext.
     */
    private val app = ZomatoApp.instance

    override fun onLocationError(reason: String?) {
        app.locationListener.notifyError(false, reason)
    }

    override fun onLocationFetched(location: Location) {
        app.locationListener.onLocationChanged(location)
    }

    override fun onFetchStarted() {}

    override fun onLocationStopped() {
        for (callback in app.locationListener.listeners) {
            callback.onSettingsResolved()
        }
    }

    override fun onLocationTimeout() {
        app.locationListener.stopTracking()
    }
}
