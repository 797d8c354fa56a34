package com.zomato.crystal.view

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CrystalMapInfoWindowClickListener(
    private val mapFragment: CrystalMapFragment
) : GoogleMap.OnInfoWindowClickListener {

    override fun onInfoWindowClick(marker: Marker) {
        // Without a click action the tap is ignored, including its tracking.
        val action = mapFragment.markerInfoWindowData?.clickAction ?: return

        // Tracking needs tracking enabled on the item and a logger with a tracking provider; the
        // action is dispatched either way.
        mapFragment.markerInfoWindowData?.let { mapItemData ->
            if (!mapItemData.disableClickTracking()) {
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
                    tracker.trackClick(mapItemData)
                }
            }
        }

        mapFragment.mapListener?.onAction(action)
    }
}
