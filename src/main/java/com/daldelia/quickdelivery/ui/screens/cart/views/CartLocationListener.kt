/*
 * Feeds location updates into the cart view model's currentLocation and clears it to null when
 * updates stop.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.location.Location
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateListener

class CartLocationListener(private val fragment: CartFragment) : LocationUpdateListener {

    override fun startLocationUpdates() {}

    override fun stopLocationUpdates() {
        fragment.viewModel.currentLocation = null
    }

    override fun onLocationChanged(location: Location) {
        // A fix that arrives while the fragment is detached or not resumed is dropped, and the
        // previous value stays.
        if (fragment.isAttachedAndResumed()) {
            fragment.viewModel.currentLocation = location
        }
    }
}
