/*
 * Relays a location result from LocationHelper to a CartLocationListener used as a
 * LocationResultCallback. Each handler first unregisters this observer from LocationHelper and
 * then forwards to the callback. On error it calls startLocationUpdates and then
 * stopLocationUpdates. On a new location it calls startLocationUpdates and then passes the
 * location on.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateListener as LocationResultCallback
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLocationListener
import com.library.zomato.ordering.location.LocationController.LocationHelper
import com.library.zomato.ordering.location.LocationUpdateListener

class HomeLocationListener2(listener: CartLocationListener) : LocationUpdateListener {

    val callback: LocationResultCallback = listener

    override fun onLocationError(error: String?) {
        LocationHelper.getInstance().unregisterObserver(this)
        callback.apply {
            startLocationUpdates()
            stopLocationUpdates()
        }
    }

    override fun onLocationChanged(location: Location) {
        LocationHelper.getInstance().unregisterObserver(this)
        callback.apply {
            startLocationUpdates()
            onLocationChanged(location)
        }
    }
}
