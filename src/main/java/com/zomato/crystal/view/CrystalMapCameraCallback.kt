/*
 * When a map camera animation finishes, hands the stored marker data to the fragment's route
 * update; a cancelled animation does nothing.
 */
package com.zomato.crystal.view

import com.google.android.gms.maps.GoogleMap
import com.zomato.crystal.data.MarkerData2

class CrystalMapCameraCallback(
    private val mapFragment: CrystalMapFragment,
    private val cameraUpdate: MarkerData2?
) : GoogleMap.CancelableCallback {

    override fun onFinish() {
        mapFragment.updateRoute(cameraUpdate)
    }

    override fun onCancel() = Unit
}
