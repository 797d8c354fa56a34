/*
 * Tells the fragment's camera listener the map is ready once the map has finished loading.
 */
package com.zomato.crystal.view

import com.google.android.gms.maps.GoogleMap

class CrystalMapLoadedListener(
    private val mapFragment: CrystalMapFragment
) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        mapFragment.cameraListener?.onMapReady()
    }
}
