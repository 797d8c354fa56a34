/*
 * Completes LocationMapFragment setup once the Google map is available. It stores the map on the
 * fragment, configures it, and wires the camera and my-location listeners. Only after that does it
 * subscribe observers to the search view model and to the fragment's own view model. Subscribing
 * here means every observer runs after fragment.map is set, and binding them to viewLifecycleOwner
 * stops them when the fragment's view is destroyed.
 */
package com.library.zomato.ordering.order.address.v2.views

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.library.zomato.ordering.order.address.v2.utils.MapConfigurator

class LocationMapReadyCallback(val fragment: LocationMapFragment) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        fragment.map = googleMap
        // When the fragment has no context, configuration is skipped, but the listeners below are
        // still set.
        fragment.context?.let { MapConfigurator.configure(it, fragment.map, true) }
        fragment.map.setOnCameraMoveStartedListener(fragment)
        fragment.map.setOnCameraMoveListener(androidx.camera.camera2.internal.g(fragment, 26))
        fragment.updateMyLocationEnabled()

        fragment.binding.myLocationV2.setOnClickListener(ClickDispatchListener(fragment, 5))

        // Each subscription is skipped if listenerRef, the value its get() returns, or the search
        // view model is null. LiveData passes an already-set value to a new observer once the
        // owner is started, so values produced before the map was ready are still applied.
        fragment.listenerRef?.get()?.getSearchViewModel()?.latLng?.observe(
            fragment.viewLifecycleOwner,
            LocationMapObserver2(
                fragment,
                1
            )
        )
        fragment.listenerRef?.get()?.getSearchViewModel()?.poiList
            ?.observe(fragment.viewLifecycleOwner, LocationMapObserver3(fragment, 1))
        fragment.listenerRef?.get()?.getSearchViewModel()?.headerMessage
            ?.observe(fragment.viewLifecycleOwner, MapMessageObserver(fragment, 1))
        fragment.listenerRef?.get()?.getSearchViewModel()?.footerMessage
            ?.observe(fragment.viewLifecycleOwner, LocationPromptObserver(fragment, 1))
        fragment.listenerRef?.get()?.getSearchViewModel()?.locationFetch
            ?.observe(
                fragment.viewLifecycleOwner, LocationResultObserver(
                    fragment,
                    1
                )
            )
        // Id 2 routes the fragment's own liveData into LocationMapObserver's default branch, so
        // each value is treated as the POI title String and resizes that title.
        fragment.viewmodel.liveData.observe(
            fragment.viewLifecycleOwner,
            LocationMapObserver(
                fragment,
                2
            )
        )

        fragment.listenerRef?.get()?.getSearchViewModel()?.errorCode
            ?.observe(
                fragment.viewLifecycleOwner, LocationMapObserver2(
                    fragment,
                    2
                )
            )
    }
}
