/*
 * Reports a tapped location tag as an impression event that carries the current location state.
 * Nothing is sent when no logger or tracking provider is available.
 */
package com.library.zomato.ordering.location.fragment

import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.android.snippets.TagClickListener
import com.zomato.ui.atomiclib.data.TagData

class LocationTagTracker(private val fragment: LocationFragment) : TagClickListener {

    /**
     * var1 and var2 encode location enabled and permission granted as 1 or 0; var3 carries the
     * lat/lng parameter and var4 the current location session id.
     */
    override fun onTagClick(data: TagData) {
        ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
            tracker.trackEvent(
                data,
                "impression",
                mapOf(
                    "var1" to (if (LocationController.isLocationEnabled()) 1 else 0).toString(),
                    "var2" to (if (LocationController.hasLocationPermission()) 1 else 0).toString(),
                    "var3" to LocationAnalytics.getLatLngParam(),
                    "var4" to LocationSession.getSessionId()
                )
            )
        }
    }
}
