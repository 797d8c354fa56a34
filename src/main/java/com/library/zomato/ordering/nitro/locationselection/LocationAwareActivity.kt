/*
 * Base activity that registers with the shared LocationController after creation and unregisters
 * on destroy. Each location update calls the subclass's refreshForLocation. onPostCreate and
 * onLocationUnavailable are final, so refreshForLocation is the subclass's only hook.
 */
package com.library.zomato.ordering.nitro.locationselection

import android.os.Bundle
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationObserver
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.baseClasses.AerobarActivity

abstract class LocationAwareActivity : AerobarActivity(), LocationObserver {
    override fun onDestroy() {
        // Unregisters before super.onDestroy so the controller holds no destroyed observer.
        LocationController.getInstance().removeObserver(this)
        super.onDestroy()
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        LocationController.getInstance().addObserver(this)
    }

    override fun onLocationUpdated(location: ZomatoLocation) {
        // Drops updates that arrive after the activity is destroyed.
        if (!isDestroyed) {
            refreshForLocation()
        }
    }

    final override fun onLocationUnavailable() {
        // nothing to do
    }

    abstract fun refreshForLocation()
}
