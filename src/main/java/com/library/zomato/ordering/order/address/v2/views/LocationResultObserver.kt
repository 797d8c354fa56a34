/*
 * Observes either a starting coordinate (type 0) or the result of a current-location fetch (any
 * other type) for LocationMapFragment. Type 0 stores the value as originalLocation and, in the
 * address-before-map flow, jumps the camera there. The other type expects a pair of an optional
 * Location and a flag. When the flag is true, the camera is animated with shouldAnimateCamera set,
 * so CameraChangeListener treats the next idle as the end of that animation. Otherwise the camera
 * moves without animation.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.location.Location
import android.view.View
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.UiActionRunnable
import androidx.lifecycle.Observer
import com.zomato.commons.ZLatLng

class LocationResultObserver(private val fragment: LocationMapFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val location = value as ZLatLng?
                fragment.originalLocation = location
                if (location != null && fragment.isAddressBeforeMapFlow) {
                    fragment.moveCameraTo(location)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as Pair<Location?, Boolean>?
                if (fragment.isAdded) {
                    fragment.onCurrentLocationFetched()
                    if (result?.first != null) {
                        val location = result.first!!
                        val latLng = ZLatLng(location.latitude, location.longitude)
                        if (result.second) {
                            fragment.binding.poiLayoutV2.visibility = View.GONE
                            fragment.viewmodel.liveData.value = null
                            fragment.shouldAnimateCamera = true
                            // Zoom is set before animateCamera so the animation uses it: closeZoom
                            // when search is enabled, defaultZoom otherwise.
                            fragment.currentZoom = if (fragment.isSearchEnabled) LocationMapFragment.closeZoom else LocationMapFragment.defaultZoom
                            fragment.animateCamera(latLng)
                            // UiActionRunnable with code 6 and the target coordinate runs 1.5
                            // seconds after the animation is started.
                            fragment.mainHandler.postDelayed(UiActionRunnable(fragment, 6, latLng), 1500L)
                        } else {
                            fragment.moveCameraTo(latLng)
                        }
                        fragment.updateMyLocationEnabled()
                    } else {
                        fragment.onCurrentLocationNotFound()
                    }
                    // Fetching is cleared on both the found and the not-found paths.
                    fragment.setLocationFetching(false)
                }
            }
        }
    }
}
