/*
 * Once the map is ready, stores it on the fragment and applies the map configuration when a
 * context exists. Only then does it start observing map data, so updates arrive after the map is
 * set.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.library.zomato.ordering.order.address.v2.utils.MapConfigurator

internal class MapReadyListener(private val fragment: NewUserLocationFragment) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.map = map
        fragment.context?.let { MapConfigurator.configure(it, fragment.map, false) }
        fragment.viewModel.uiState.mapDataLD.observe(fragment.viewLifecycleOwner) { fragment.onMapDataChanged(it) }
    }
}
