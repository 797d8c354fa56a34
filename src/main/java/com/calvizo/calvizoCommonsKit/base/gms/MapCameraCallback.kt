package com.calvizo.calvizoCommonsKit.base.gms

import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.google.android.gms.maps.GoogleMap

class MapCameraCallback
/** Starts the route animation once the camera animation has finished */
constructor(
        val owner: DeliveryMapFragment,
        val pendingData: MarkerData?
) : GoogleMap.CancelableCallback {
    // The route animation starts only after the camera finishes. A cancelled camera move never
    // starts it.
    override fun onFinish() {
        owner.animateRoute(pendingData)
    }

    override fun onCancel() { /* no-op */
    }
}
