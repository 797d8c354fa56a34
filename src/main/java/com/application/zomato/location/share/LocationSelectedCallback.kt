/*
 * Location observer that posts Idle to the view model's toast events both when a new location
 * arrives and when none is available.
 */
package com.application.zomato.location.share

import com.library.zomato.ordering.location.LocationObserver
import com.library.zomato.ordering.location.model.ZomatoLocation

class LocationSelectedCallback(val viewModel: SharedAddressViewModel) : LocationObserver {
    override fun onLocationUnavailable() {
        viewModel.toastEvents.value = SharedAddressEvent.Idle
    }

    override fun onLocationUpdated(location: ZomatoLocation) {
        viewModel.toastEvents.value = SharedAddressEvent.Idle
    }
}
